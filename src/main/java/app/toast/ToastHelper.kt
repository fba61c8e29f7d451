/*
 * Shows short custom-layout toasts for an Application. The preset methods get their text from
 * StringCrypt.decode and pass it to showToast. showToast posts its work to a main-looper handler,
 * which cancels the toast in the shared toast field and shows a new one built by createToastView.
 * Subclasses can override createToastView to supply another view.
 */
package app.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.obrato.widget.R
import crypt.StringCrypt

open class ToastHelper(val application: Application) {

    /**
     * Keeps the last toast so the next showToast can cancel it; it is only read and written inside
     * handler posts, so on the main thread.
     */
    var toast: Toast? = null
    val handler = Handler(Looper.getMainLooper())

    fun showFirstPresetMessage() {
        val text = StringCrypt.decode(byteArrayOf(), byteArrayOf())
        showToast(text)
    }

    fun showSecondPresetMessage() {
        val text = StringCrypt.decode(byteArrayOf(), byteArrayOf())
        showToast(text)
    }

    fun showThirdPresetMessage() {
        val text = StringCrypt.decode(byteArrayOf(), byteArrayOf())
        showToast(text)
    }

    // Shows the message on the main thread, replacing any toast still on screen.
    fun showToast(message: String, gravity: Int = Gravity.CENTER) {
        // An empty message returns here without posting, so any toast already on screen stays.
        if (message.isEmpty()) return
        handler.post {
            toast?.cancel()
            toast = Toast(application).apply {
                view = createToastView(message)
                setGravity(gravity, 0, 0)
                duration = Toast.LENGTH_SHORT
                show()
            }
        }
    }

    /**
     * Inflates R.layout.toast_view with no parent and sets the message on its toast_text view.
     */
    open fun createToastView(message: String): View {
        val context = application
        val toastView = LayoutInflater.from(context)
            .inflate(R.layout.toast_view, null)

        toastView.findViewById<TextView>(R.id.toast_text).apply {
            text = message
        }
        return toastView
    }
}
