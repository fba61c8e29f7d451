/*
 * Installs a click listener on a view that throttles rapid clicks and plays optional vibration and
 * sound feedback. It then runs a chain of gates before the caller's action: the switch check, the
 * infrared hardware check, the optional onAllowed callback, and an optional confirmation dialog.
 * Per-view click timestamps live in the top-level clickTimes map, which every view set up here
 * shares.
 */
package app.util

import android.view.View
import androidx.fragment.app.FragmentManager
import com.zennerel.force.ui.brand.HardwareDescActivity
import com.zennerel.force.ui.dialog.CommonDialog
import force.cache.ForceCacheSettings

private const val DEFAULT_DELAY = 500L
private val clickTimes = mutableMapOf<Int, Long>()

/**
 * 设置View点击事件防抖动（带：是否打开遥控器开关、是否支持遥控功能、以及是否先显示Feed弹框）
 */
fun <T : View> T.setupDelayedClick(
    delay: Long = DEFAULT_DELAY,
    fm: FragmentManager,
    isOpenProvider: () -> Boolean = { false },
    isShowFeed: () -> Boolean = { false }, //是否显示Feed弹框
    onAllowed: (() -> Unit)? = null,
    onClick: (T) -> Unit
) {
    // The key is the receiver's hashCode, captured once at setup, so the throttle window follows
    // that key.
    val viewId = hashCode()

    setOnClickListener { v ->
        val currentTime = System.currentTimeMillis()
        val lastTime = clickTimes[viewId] ?: 0L

        // With delay 500 and the last accepted click at 1000, a click at 1400 is dropped and one
        // at 1500 passes. A first click compares against 0, and a clock that went backwards is
        // also accepted.
        if (currentTime - lastTime >= delay || currentTime < lastTime) {
            // The timestamp is stored before the gates below, so a click that is later blocked
            // still starts a new window.
            clickTimes[viewId] = currentTime

            //震动反馈
            if (ForceCacheSettings.clickVibrate) HapticSoundPlayer.vibrate(context.applicationContext)
            //声音反馈
            if (ForceCacheSettings.clickSound) HapticSoundPlayer.playSound()

            //是否打开遥控器开关
            if (isOpenProvider().not()) {
                log("请先打开开关")
                // Feedback has already played by this point, but onAllowed and onClick are
                // skipped.
                return@setOnClickListener
            }

            //是否支持遥控功能
            if (IrEmitterChecker.checkIrEmitter(context).not()) {
                // Confirming this dialog only opens the hardware description screen; the click
                // action never runs.
                CommonDialog.show(
                    fm,
                    content = "未检测到红外组件，该遥控器功能需要匹配外部设备才可以正常使用",
                    confirmBtn = "",
                    showCancel = false,
                    confirmCallback = { HardwareDescActivity.start(context) }
                )
                return@setOnClickListener
            }

            //开关允许操作后的回调
            onAllowed?.invoke()

            //是否先显示反馈界面
            if (isShowFeed()) {
                // onClick is passed only as the cancel callback of this dialog.
                CommonDialog.show(
                    fm,
                    content = "是否有反应？",
                    confirmBtn = "",
                    cancelBtn = "",
                    cancelCallback = { onClick(v as T) }
                )
            } else {
                onClick(v as T)
            }
        }
    }
}
