/*
 * A RecyclerView that shows 105 emoji codes in a ten-column grid through an EmojiAdapter and
 * passes a tapped code to the listener given to setEmojiSelectListener.
 */
package com.obrato.widget.emoji

import StringCrypt.StringDecoder
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 表情面板
 */
class EmojiPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Each entry is a decoded prefix, then its number from 1 to 105, then a closing bracket.
     */
    val emojis: List<String> = (1..105).map { StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + "]" }
    private val emojiAdapter: EmojiAdapter = EmojiAdapter(emojis)

    init {
        layoutManager = GridLayoutManager(context, 10)
        adapter = emojiAdapter
    }

    interface EmojiSelectListener {
        fun onEmojiSelected(emoji: String)
    }

    fun setEmojiSelectListener(listener: EmojiSelectListener) {
        emojiAdapter.listener = listener
    }
}
