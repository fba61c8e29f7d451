/*
 * Helpers for views: setting visibility on several views at once, listing a subtree, detaching a
 * view, clipping it to rounded corners and debouncing clicks. Debounced clicks share the top-level
 * lastClickTimes map, keyed by the view's hashCode and holding the time of the last accepted
 * click. Both list helpers route through setOnDebouncedClickListener, so they use the same map.
 */
package app.textutil

import android.app.Activity
import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi

// 默认点击防抖间隔（毫秒）
const val DEFAULT_CLICK_INTERVAL = 500L

/**
 * 视图可见性管理工具函数：简化多视图的隐藏操作
 * 示例：goneAll(view1, view2, view3) 替代 view1.visibility = View.GONE; view2.visibility = View.GONE; view3.visibility = View.GONE
 * @param views 可变参数形式的View数组，允许传入任意数量的View实例
 */
fun goneAll(vararg views: View?) {
    views.forEach { it?.visibility = View.GONE } // 遍历并设置可见性为GONE
}

/**
 * Entries are only added or overwritten, never removed, and views with equal hash codes share one
 * debounce window.
 */
val lastClickTimes = mutableMapOf<Int, Long>()

// 获取视图内所有子视图
fun getAllDescendants(view: View): List<View> {
    val list = mutableListOf<View>()
    // Walks the tree depth-first in pre-order and leaves out the root; a plain View yields an
    // empty list.
    if (view is ViewGroup) {
        (0 until view.childCount).forEach { i ->
            val childView = view.getChildAt(i)
            list.add(childView)
            list.addAll(getAllDescendants(childView))
        }
    }
    return list
}

// 从父控件中移除控件
fun removeFromParent(view:View){
    val parent=view.parent
    if(parent is ViewGroup){
        parent.removeView(view)
    }
}

// 带防抖机制的点击事件扩展函数，防止用户快速重复点击
fun <T : View> T.setOnDebouncedClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, onClick: (T) -> Unit) {
    // The key is captured once, so registering again on the same view keeps using the same map
    // entry.
    val viewHash = hashCode()
    setOnClickListener { view ->
        invokeIfNotRecent(viewHash, interval, onClick, view)
    }
}

// 私有检查函数：验证是否可以安全执行点击操作
@Suppress("UNCHECKED_CAST")
private fun <T : View> invokeIfNotRecent(
    viewHash: Int,
    interval: Long,
    onClick: (T) -> Unit,
    view: View?
) {
    val currentTime = System.currentTimeMillis()
    // A view with no entry counts as last clicked at time 0, so its first click passes.
    val lastClickTime = lastClickTimes[viewHash] ?: 0L
    
    // 若时间满足间隔要求或系统时钟被回拨，执行点击回调并更新时间记录
    if (currentTime - lastClickTime >= interval || currentTime < lastClickTime) {
        // Only accepted clicks update the time; with a 500 ms interval, clicks at 1000, 1300 and
        // 1600 ms run, skip (300 ms gap) and run (600 ms since 1000).
        onClick(view as T)
        lastClickTimes[viewHash] = currentTime
    }
}

@RequiresApi(21)
fun View.clipRoundCorners(radius: Float) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        // The outline is built from the view's current width and height whenever the framework
        // asks for it, so it follows size changes.
        override fun getOutline(view: View, outline: Outline) {
            // 使用实际宽高构建圆角矩形
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}

// 为列表中所有视图设置默认间隔的防抖点击事件
fun List<View>.onClickAllDebounced(onClick: (View) -> Unit) {
    forEach { view ->
        view.setOnDebouncedClickListener(DEFAULT_CLICK_INTERVAL, onClick)
    }
}

// 为列表中所有视图设置指定间隔的防抖点击事件
fun List<View>.onClickAll(interval: Long=10L, onClick: (View) -> Unit) {
    // Defaults to 10 ms, which is far shorter than DEFAULT_CLICK_INTERVAL.
    forEach { view ->
        view.setOnDebouncedClickListener(interval, onClick)
    }
}

//设置列表中所有元素可见
fun visibleAll(vararg views: View?){
    views.forEach {
        it?.visibility=View.VISIBLE
    }
}
//设置列表中所有元素不可见
fun invisibleAll(vararg views: View?){
    views.forEach {
        it?.visibility=View.INVISIBLE
    }
}

// 获取主内容视图（第一个子视图）
fun Activity.getContentView(): View {
    val contentView: ViewGroup = findViewById(android.R.id.content)
    // Throws if the content frame has no child yet, for example before setContentView.
    return contentView.getChildAt(0)!!
}
