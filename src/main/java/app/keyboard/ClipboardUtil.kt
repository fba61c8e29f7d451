/*
 * Writes plain text to the system clipboard as the primary clip, and clears it by writing a clip
 * with empty label and text.
 */
package app.keyboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import span.touch.StringCrypt

object ClipboardUtil {

    fun clearClipboard(context: Context) {
        copyText(context, "", "")
    }

    fun copyText(context: Context, label: CharSequence, text: CharSequence) {
        // If the service looked up under the StringCrypt.decrypt name is not a ClipboardManager,
        // as? gives null and nothing is written.
        val clipboard = context.getSystemService(
            StringCrypt.decrypt(byteArrayOf(), byteArrayOf())
        ) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
