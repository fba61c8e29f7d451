/*
 * Shows each string of items in its own EmojiTextView and passes the tapped view's text to
 * listener.
 */
package com.obrato.widget.emoji

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import emoji.EmojiViewHolder

class EmojiAdapter(val items: List<String>) : RecyclerView.Adapter<EmojiViewHolder>() {

    /**
     * Set through EmojiPanel.setEmojiSelectListener; while it is null, clicks do nothing.
     */
    var listener: EmojiPanel.EmojiSelectListener? = null
    private fun onEmojiClick(textView: EmojiTextView, view: View) {
        listener?.onEmojiSelected(textView.text.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        val view = EmojiTextView(parent.context).apply {
            // The click reads the view's current text, so a recycled view reports its latest bound
            // item.
            setOnClickListener { v -> onEmojiClick(this, v) }
        }
        return EmojiViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        holder.setText(items[position])
    }
}
