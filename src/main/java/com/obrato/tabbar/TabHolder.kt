/*
 * Base holder for one tab. Subclasses draw a TabItem in onBind and can ask isSelected, and clicks
 * go back to the owning TabAdapter. TabAdapter calls attachAdapter right after creating each
 * holder, and getAdapter and isSelected depend on that call having been made.
 */
package com.obrato.tabbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import tab.TabItem

abstract class TabHolder(view: View) : RecyclerView.ViewHolder(view) {

    private lateinit var adapter: TabBar.TabAdapter

    fun attachAdapter(adapter: TabBar.TabAdapter) {
        this.adapter = adapter
    }

    protected fun getAdapter(): TabBar.TabAdapter = adapter

    protected fun isSelected(tag: String): Boolean {
        return adapter.isSelected(tag)
    }

    fun bind(data: TabItem) {
        // Replaced on every bind, so a recycled holder reports the item it currently shows.
        itemView.setOnClickListener {
            handleClick(this, data)
        }
        onBind(data)
    }

    abstract fun onBind(data: TabItem)

    private fun handleClick(holder: TabHolder, data: TabItem) {
        holder.getAdapter().onTabClicked(data)
    }


    /**
     * Inflates layoutId against the parent's context.
     */
    constructor(parent: ViewGroup?, @LayoutRes layoutId: Int) : this(inflate(parent, layoutId))

    companion object {
        // Inflates the layout into the parent without attaching it
        private fun inflate(parent: ViewGroup? = null, @LayoutRes layoutId: Int): View {
            val context = parent?.context
            // A null parent throws NullPointerException here. Passing false leaves attaching the
            // view to RecyclerView.
            return LayoutInflater.from(context!!).inflate(layoutId, parent, false)
        }
    }
}
