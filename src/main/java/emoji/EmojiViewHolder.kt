/*
 * Wraps an EmojiTextView as a RecyclerView row and passes text straight to it.
 */
package emoji

import androidx.recyclerview.widget.RecyclerView

import com.obrato.widget.emoji.EmojiTextView

class EmojiViewHolder(val textView: EmojiTextView) : RecyclerView.ViewHolder(textView) {
    fun setText(text: String) {
        textView.setText(text)
    }
}
