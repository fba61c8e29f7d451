package app.effects

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout.LayoutParams
import android.widget.TextView

/**
 * 提示覆盖层管理器
 *
 * 在目标视图上显示浮动提示视图的功能类
 * 特点：
 * - 在目标视图正上方显示提示
 * - 支持提示的显示和移除
 * - 防止重复显示
 *
 * @param tag 覆盖层的标识标签，用于区分不同的提示
 * @param targetViewId 目标 TextView 的 ResID，提示将显示在此视图上方
 * @param text 要匹配的目标视图文本，只有文本匹配时才显示
 * @param layoutId 覆盖层视图的布局 ResID
 * @property viewId 覆盖层视图的唯一标识符（自动生成）
 */
open class TipOverlay(
    val tag: String,
    val targetViewId: Int,
    val text: String,
    val layoutId: Int,
) {
    open fun createLayoutParams(x: Float, y: Float, width: Int, height: Int, w: Int, h: Int): LayoutParams {
        val params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.leftMargin = (x + (width - w) / 2.0f).toInt()
        params.topMargin = (y - h).toInt()
        return params
    }

    val viewId = View.generateViewId()

    /**
     * 移除覆盖层提示视图
     *
     * 查找并删除指定 Activity 中具有指定 tag 的提示视图
     *
     * @param activity 要移除提示的 Activity
     */
    fun removeTip(activity: Activity) {
        // 获取内容根视图
        val decorView = activity.findViewById<ViewGroup>(android.R.id.content)

        // 获取所有子视图
        val list = collectChildren(decorView)

        if (list.isNullOrEmpty()) return

        // 遍历查找匹配该 tag 的视图并移除
        for (childView in list) {
            if (childView.tag == tag) {
                removeFromParent(childView)
            }
        }
    }

    /**
     * 递归收集视图树中的所有子视图
     *
     * @param view 要收集子视图的根视图
     * @return 包含根视图所有后代视图的列表（不含根视图本身）
     */
    fun collectChildren(view: View): List<View> {
        val list = mutableListOf<View>()

        // 如果是容器，递归收集其子视图
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val childAt = view.getChildAt(i)
                list.add(childAt) // 添加子视图
                list.addAll(collectChildren(childAt)) // 递归添加其后代
            }
        }

        return list
    }

    /**
     * 显示覆盖层提示视图
     *
     * 在目标视图正上方显示提示，自动处理：
     * - 文本匹配验证
     * - 位置计算（目标视图正上方），需要重写[createLayoutParams]来修改位置
     * - 防止重复显示
     *
     * @param activity 要显示提示的 Activity
     */
    fun showTip(activity: Activity) {
        val decorView = activity.findViewById<ViewGroup>(android.R.id.content)
        val list = collectChildren(decorView)

        if (list.isNullOrEmpty()) return

        // 查找是否已存在同一 tag 的提示
        val isTipExists = list.any { p -> p.tag == tag }
        if (isTipExists) {
            // 已存在，避免重复显示
            return
        }

        // 查找指定 ID 且文本匹配的目标视图
        val targetView = list.firstOrNull {
            it.id == targetViewId && it is TextView && it.text == text
        } ?: return

        // 计算目标视图在屏幕上的位置
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        // 提取 X 和 Y 坐标
        val x = location[0].toFloat()
        val y = location[1].toFloat()

        // 加载覆盖层布局
        val overlayView = LayoutInflater.from(activity).run {
            inflate(layoutId, null, false)
        }.apply {
            id = viewId
        }

        // 测量视图以获取尺寸
        overlayView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        // 设置标签，用于后续移除时的识别
        overlayView.tag = tag

        decorView.addView(
            overlayView,
            createLayoutParams(
                x,
                y,
                targetView.measuredWidth,
                targetView.measuredHeight,
                overlayView.measuredWidth,
                overlayView.measuredHeight
            )
        )
    }

    /**
     * 从父视图中移除视图
     *
     * @param view 要移除的视图
     */
    fun removeFromParent(view: View) {
        view.parent?.let {
            (it as? ViewGroup)?.removeView(view)
        }
    }
}
