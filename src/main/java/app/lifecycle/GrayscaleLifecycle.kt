/*
 * Turns each activity's window grey once register has added this singleton as a lifecycle listener
 * on the Application. On each activity creation it gives the window's decor view a hardware layer
 * whose paint carries a zero-saturation colour filter; the other lifecycle callbacks do nothing.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View

object GrayscaleLifecycle : Application.ActivityLifecycleCallbacks {

    /**
     * 将视图置为灰度
     */
    fun applyGrayscale(view: View?) {
        if (view == null) return
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f) // 0表示完全灰度

        // 应用颜色矩阵到 View 的 Paint
        val paint = Paint()
        paint.setColorFilter(ColorMatrixColorFilter(colorMatrix))
        // The filter works because the view is drawn through a hardware layer with this paint, so
        // everything inside the view is greyed too.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /**
     * 取消灰度效果
     */
    fun clearColorFilter(view: View?) {
        if (view == null) return
        // A fresh ColorMatrix is the identity, so colours pass through unchanged, but the view
        // still keeps a hardware layer.
        val colorMatrix = ColorMatrix()

        // 应用一个单位 ColorMatrix 来恢复为正常视图
        val paint = Paint()
        paint.setColorFilter(ColorMatrixColorFilter(colorMatrix))
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 将 activity 的根视图置灰
        applyGrayscale(activity.window?.decorView)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }
}
