package app.effects

import android.animation.ObjectAnimator
import android.view.View
import strings.StringDecoder

/**
 * 震动动画管理器
 *
 * 提供对视图震动动画的统一管理功能
 * 特点：
 * - 支持单个或多个视图的震动动画
 * - 自动管理动画生命周期（避免重复动画）
 * - 使用 MutableMap 追踪活跃的动画
 * - 单例模式（object 声明）
 */
object ShakeAnimator {
    /**
     * 存储所有活跃的震动动画，键为视图的 hashCode
     */
    private val animators = mutableMapOf<Int, ObjectAnimator>()

    /**
     * 取消指定视图的震动动画
     *
     * 停止动画、清理 Map 中的引用、重置视图位置到初始状态
     *
     * @param view 要取消动画的视图
     */
    fun cancelAnimation(view: View) {
        val key = view.hashCode()
        val animator = animators[key]
        animator?.cancel()
        animators.remove(key)
        view.translationY = 0f
    }

    /**
     * 批量取消多个视图的震动动画
     *
     * @param views 要取消动画的视图列表
     */
    fun cancelAll(vararg views: View) {
        views.forEach { cancelAnimation(it) }
    }

    /**
     * 为单个视图启动震动动画
     *
     * 特点：
     * - 先取消该视图已有的动画（防止重复）
     * - 使用无限循环的往返动画（REVERSE 模式）
     * - 标记新动画为活跃状态
     *
     * @param view 要震动的视图
     * @param from 动画起始位置（像素），默认 0
     * @param to 动画结束位置（像素），默认 20
     * @return 创建的 ObjectAnimator 对象，可用于后续控制
     */
    fun shake(view: View, from: Float = 0f, to: Float = 20f): ObjectAnimator {
        cancelAnimation(view)

        val animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), byteArrayOf()), from, to).apply {
            duration = 800
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            start()
        }

        val key = view.hashCode()
        animators[key] = animator
        return animator
    }

    /**
     * 批量为多个视图启动震动动画
     *
     * @param views 要震动的视图数组
     * @param from 动画起始位置（像素），默认 0
     * @param to 动画结束位置（像素），默认 20
     */
    fun shakeAll(views: Array<View>, from: Float = 0f, to: Float = 20f) {
        views.forEach { view -> shake(view, from, to) }
    }
}
