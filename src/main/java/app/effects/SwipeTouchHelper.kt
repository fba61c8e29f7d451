/*
 * Lets a view be dragged horizontally between -leftLimitPx and rightLimitPx, then snaps it to a
 * limit or back to 0 on release, and treats a short touch that did not move the view as a click.
 * attachSwipe creates one set of Ref holders per view and captures them in the touch listener, so
 * drag state lasts across events for that view alone. handleTouch updates these holders on each
 * action, and finishSwipe runs on UP or CANCEL. The animator it starts is kept in a Ref so the
 * next DOWN can cancel it.
 */
package app.effects

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import strings.StringDecoder

/**
 * Holds no state of its own, so one object can serve many views.
 */
object SwipeTouchHelper {
    /**
     * 内部统一处理 MotionEvent，支持外部闭包捕获状态
     */
    private fun handleTouch(
        view: View,
        swiping: Ref.BooleanRef,
        animator: Ref.ObjectRef<ObjectAnimator?>,
        downTime: Ref.LongRef,
        downRawX: Ref.FloatRef,
        downRawY: Ref.FloatRef,
        startTranslationX: Ref.FloatRef,
        startTranslationY: Ref.FloatRef,
        touchSlop: Int,
        leftLimitPx: Float,
        rightLimitPx: Float,
        v: View,
        event: MotionEvent
    ): Boolean {
        // Actions not matched here, such as secondary-pointer events, fall through to the final
        // return true and are consumed without changing state.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 告诉父 View 不要拦截事件，因为我们打算处理水平滑动
                v.parent.requestDisallowInterceptTouchEvent(true)
                // 初始化状态 - 只允许水平方向
                swiping.element = false
                // Stops a running snap so the translation read just below is where the view
                // actually is when the new drag begins.
                animator.element?.cancel()
                // Read again in MOVE and in finishSwipe to compare against the tap timeout.
                downTime.element = System.currentTimeMillis()
                downRawX.element = event.rawX
                downRawY.element = event.rawY
                // 记录按下时的 translationX（重要，防止跳动）
                startTranslationX.element = v.translationX
                // 记录按下时的 translationY
                startTranslationY.element = v.translationY
                return true // 必须 true 以接收 MOVE/UP 事件
            }

            MotionEvent.ACTION_MOVE -> {
                // Movement is ignored until the tap timeout has passed since DOWN, so quick
                // touches never start a swipe.
                if (System.currentTimeMillis() - downTime.element > ViewConfiguration.getTapTimeout()) {
                    // 计算相对于按下时的偏移
                    val deltaX = event.rawX - downRawX.element
                    // With touchSlop 8, deltaX 30 and deltaY 10 starts a swipe, but deltaX 5 does
                    // not; once swiping is true it stays true until the next DOWN.
                    val deltaY = event.rawY - downRawY.element

                    // 水平偏移大于 touchSlop 且偏向水平时进入滑动状态，已在滑动则保持
                    if (abs(deltaX) >= abs(deltaY) && abs(deltaX) > touchSlop.toFloat() || swiping.element) {
                        swiping.element = true
                    }

                    // 根据 swiping 状态决定是否请求父级不要拦截
                    v.parent.requestDisallowInterceptTouchEvent(swiping.element)

                    // The clamp below works like this: with start 0, deltaX -150 and leftLimitPx
                    // 100, the view stops at -100.
                    if (swiping.element) {
                        // 计算新的 translationX
                        // deltaX 是从按下到现在的偏移（允许正负）
                        val newTranslationX = startTranslationX.element + deltaX
                        // 限制在 -leftLimitPx 到 rightLimitPx 之间
                        val clamped = newTranslationX.coerceIn(-leftLimitPx, rightLimitPx)
                        // 仅设置 translationX，不修改 translationY
                        v.translationX = clamped
                    }
                }
                return true
            }

            // CANCEL is handled like UP, so an interrupted gesture still snaps, and can still
            // click.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 事件结束，允许父级继续拦截实现列表滚动
                v.parent.requestDisallowInterceptTouchEvent(false)
                // 完成：如果正在滑动则做回弹/吸附；否则认为为一次点击
                finishSwipe(animator, downTime, v, leftLimitPx, rightLimitPx)
                return true
            }
        }
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attachSwipe(view: View, leftLimitPx: Float, rightLimitPx: Float) {
        // Both limits are distances from 0 on either side; a limit of 0 blocks movement on that
        // side.
        if (leftLimitPx < 0 || rightLimitPx < 0) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // These holders are created once per attach and captured by the listener, so their values
        // survive between events.
        val downTime = Ref.LongRef()
        val downRawX = Ref.FloatRef()
        val downRawY = Ref.FloatRef()
        val startTranslationX = Ref.FloatRef()
        val startTranslationY = Ref.FloatRef()
        val swiping = Ref.BooleanRef()
        // Read once at attach time, using the view's context.
        val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
        // Starts as null, which the safe call at DOWN allows for.
        val animator = Ref.ObjectRef<ObjectAnimator?>()

        // 单个监听器：内部统一处理所有触摸事件
        view.setOnTouchListener { v, event ->
            handleTouch(
                view,
                swiping,
                animator,
                downTime,
                downRawX,
                downRawY,
                startTranslationX,
                startTranslationY,
                touchSlop,
                leftLimitPx,
                rightLimitPx,
                v,
                event
            )
        }
    }

    /**
     * 滑动结束后的吸附/回弹或触发点击
     */
    private fun finishSwipe(
        animator: Ref.ObjectRef<ObjectAnimator?>,
        downTime: Ref.LongRef,
        v: View,
        leftLimitPx: Float,
        rightLimitPx: Float
    ) {

        val currentTx = v.translationX
        // A translation of 0 means the view was not moved away from rest, so the gesture may count
        // as a click.
        if (currentTx != 0f) {
            // 超过一半则吸附到对应方向的极限位置，否则回到 0
            val target = when {
                // The view snaps to a limit at half of it or beyond. With rightLimitPx 200, 120
                // snaps to 200 and 80 goes to 0. With leftLimitPx 100, -60 snaps to -100 and -50
                // goes to 0.
                currentTx > 0f -> { if (currentTx < rightLimitPx / 2) 0f else rightLimitPx }
                else -> { if (currentTx < -leftLimitPx / 2) -leftLimitPx else 0f }
            }
            // The animator is stored so a new DOWN can cancel it mid-flight.
            animator.element = ObjectAnimator.ofFloat(v, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentTx, target).apply {
                start()
            }
        } else {
            val nowTime = System.currentTimeMillis()
            // A click fires only when the view rests at 0 and the release comes within the tap
            // timeout. A view left at a limit therefore never clicks.
            if (nowTime - downTime.element < ViewConfiguration.getTapTimeout()) {
                v.performClick()
            }
        }
    }

}
