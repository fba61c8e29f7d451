/*
 * An edit text that runs EmojiParser.applyEmojis on its own editable text after every text change,
 * reading it through getText().
 */
package com.obrato.widget.emoji

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import emoji.EmojiParser

class EmojiEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        EmojiParser.applyEmojis(context, getText()!!)
    }
}
