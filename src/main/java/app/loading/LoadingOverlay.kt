/*
 * Shows an action-loading layout over a whole activity. Construction wraps the activity's existing
 * content in a new FrameLayout with the overlay, hidden, as its last child, so startLoading and
 * endLoading only toggle that view's visibility.
 */
package app.loading

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obrato.vm_action.R

/**
 * 在Activity的顶层来添加的view来实现加载界面
 */
class LoadingOverlay(
    val activity: Activity,
    private val layoutId:Int = R.layout.vm_data_loading
) : ActionCallback {

    /**
     * Runs at construction, so setContentView must already have been called: with no child in the
     * content view, getChildAt(0)!! throws.
     */
    private val overlayView: View = inflateOverlay(activity)

    /**
     * 将 overlay 加入页面顶层，并返回该view
     */
    fun inflateOverlay(activity: Activity): View {
        val overlay = activity.layoutInflater.inflate(layoutId, null, false)
        overlay.visibility = View.GONE

        // 获取 `android.R.id.content`，即整个 Activity 的内容区
        val content = activity.findViewById<ViewGroup>(android.R.id.content)

        // 移除原来的内容
        val originalContent = content.getChildAt(0)!!
        val contentParent = originalContent.parent as ViewGroup
        // The original content must leave its parent before it can join the new FrameLayout; any
        // other child of the content view is dropped as well.
        contentParent.removeAllViews()

        // 创建新的内容容器
        val newContent = FrameLayout(activity)
        newContent.addView(originalContent)  // 将原来的内容添加到新的容器
        // Added last, so it draws above the original content.
        newContent.addView(overlay)  // 将 overlay 添加到最上层
        contentParent.addView(newContent) // 替换原来的内容区

        return overlay
    }

    override fun endLoading() {
        overlayView.visibility = View.GONE
    }

    override fun startLoading() {
        overlayView.visibility = View.VISIBLE
    }
}
