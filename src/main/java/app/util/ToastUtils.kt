/*
 * Shows centered custom-layout toasts from a message or a string resource.
 */
package app.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.zennerel.force.R

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // An empty message shows nothing, and this also applies to empty string resources.
    if (message.isEmpty()) return

    // 创建 Toast 并设置视图、位置
    val toast = Toast(this).apply {
        // 使用你的布局文件
        val layout = LayoutInflater.from(this@showToast)
            .inflate(R.layout.view_center_toast, null)
        // The layout must contain a TextView with id msg.
        layout.findViewById<TextView>(R.id.msg).text = message
        setView(layout)
        setGravity(Gravity.CENTER, 0, 0)
        setDuration(duration)
        show()
    }
}

/**
 * The resource is resolved first and then goes through showToast's empty check.
 */
fun Context.showToastResource(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    showToast(getString(resId), duration)
}
