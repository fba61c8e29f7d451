/*
 * A text view that passes non-blank text through EmojiParser.applyEmojis before showing it.
 */
package com.obrato.widget.emoji

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import emoji.EmojiParser

class EmojiTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null or blank text is shown unchanged, without parsing.
        if (text.isNullOrBlank()) {
            super.setText(text, type)
            return
        }
        // Copying into a SpannableStringBuilder gives the parser a mutable spannable even when the
        // caller passed a plain String.
        val spannableStringBuilder = SpannableStringBuilder(text)
        EmojiParser.applyEmojis(context, spannableStringBuilder)
        super.setText(spannableStringBuilder, type)
    }
}
