/*
 * Wraps the input method manager: it shows the soft keyboard for an EditText, hides it by window
 * token, and uses reflection to null manager fields that still point at a view of a given context.
 * Each method looks up the service under a name from StringCrypt.decrypt and does nothing when the
 * result is not an InputMethodManager.
 */
package app.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import span.touch.StringCrypt

object InputMethodUtil {

    // Clears input method manager fields that still hold a view of the given context.
    fun clearInputMethodLeaks(context: Context?) {
        context ?: return
        val imm = context.getSystemService(
            StringCrypt.decrypt(byteArrayOf(), byteArrayOf())
        ) as? InputMethodManager
        val leakFields = arrayOf(
            StringCrypt.decrypt(byteArrayOf(), byteArrayOf()),
            StringCrypt.decrypt(byteArrayOf(), byteArrayOf()),
            StringCrypt.decrypt(byteArrayOf(), byteArrayOf())
        )
        for (fieldName in leakFields) {
            // If imm is null, imm!! throws inside runCatching, so each iteration ends quietly. A
            // missing field or failed access is swallowed the same way, and the loop moves on to
            // the next name.
            runCatching {
                val field = imm!!.javaClass.getDeclaredField(fieldName)
                if (!field.isAccessible) field.isAccessible = true
                val obj = field.get(imm)
                if (obj !is View) return@runCatching
                // This is an identity comparison: a view from another context is kept, so only
                // references tied to the given context are cleared.
                if (obj.context !== context) return@runCatching
                field.set(imm, null)
            }
        }
    }

    fun hideKeyboard(activity: Activity) {
        if (activity.currentFocus != null && activity.currentFocus!!.windowToken != null) {
            val imm = activity.getSystemService(
                StringCrypt.decrypt(byteArrayOf(), byteArrayOf())
            ) as? InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED, as
            // showKeyboard does. hideKeyboardFromView passes 0 instead.
            imm?.hideSoftInputFromWindow(activity.currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    fun showKeyboard(editText: EditText?) {
        editText ?: return
        // The view is made focusable and given focus before showSoftInput, which acts on the
        // focused view.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        editText.requestFocusFromTouch()
        val imm = editText.context.getSystemService(
            StringCrypt.decrypt(byteArrayOf(), byteArrayOf())
        ) as? InputMethodManager
        imm?.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun hideKeyboardFromView(context: Context, editText: EditText) {
        val imm = context.getSystemService(
            StringCrypt.decrypt(byteArrayOf(), byteArrayOf())
        ) as? InputMethodManager
        imm?.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
