/*
 * A RecyclerView that shows tabs side by side and swaps fragments in a container when a tab is
 * picked. setup must run first: it stores the holder factory and builds a FragmentSwitcher.
 * updateTabs then replaces the tab list, drops fragments of tabs that left the list (or of every
 * old tab, on request), rebuilds the layout and posts a selection. A click goes from a TabHolder
 * to TabAdapter.onTabClicked and then to selectTab, which either reports a reselection or switches
 * and redraws.
 */
package com.obrato.tabbar

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.R
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tab.TabItem
import app.fragment.FragmentSwitcher

class TabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Set only in setup and called by onCreateViewHolder for every new holder.
     */
    private lateinit var tabHolderFactory: (ViewGroup) -> TabHolder
    /**
     * Becomes true in setup and is checked by updateTabs.
     */
    private var initialized = false
    private lateinit var controller: FragmentSwitcher
    var onTabReSelectListener: ((String) -> Unit)? = null
    var onTabChangeListener: ((String) -> Unit)? = null
    private val tabs = mutableListOf<TabItem>()
    private val adapter = TabAdapter()

    fun setup(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        tabHolderFactory: (ViewGroup) -> TabHolder,
        fragmentFactory: (String?) -> Fragment?
    ) {
        this.tabHolderFactory = tabHolderFactory

        controller = FragmentSwitcher(
            fragmentManager = fragmentManager,
            containerId = containerId,
            factory = { fragmentFactory(it)!! }
        )

        initialized = true
    }


    fun updateTabs(newTabs: List<TabItem>, removeFragments: Boolean, selectTab: String) {
        // Fails with IllegalArgumentException if setup has not run.
        require(initialized) { }

        // Membership uses TabItem equality, so a changed item that is no longer equal counts as
        // gone and loses its fragment.
        tabs.forEach { tab ->
            if (!newTabs.contains(tab)) {
                // Tab đã biến mất
                controller.removeFragment(tab.tag)
            } else if (removeFragments) {
                // Tồn tại nhưng cần remove fragment theo yêu cầu
                controller.removeFragment(tab.tag)
            }
        }

        tabs.clear()
        tabs.addAll(newTabs)

        // The span count equals the tab count and the grid scrolls vertically, so all tabs sit in
        // one row of equal-width cells.
        layoutManager = GridLayoutManager(context, newTabs.size)
        setAdapter(adapter)

        adapter.notifyDataSetChanged()

        // Deferred until the view's message queue runs. If selectTab is already the current tab,
        // this fires the reselect listener instead of switching.
        post {
            selectTab(selectTab, null)
        }
    }

    fun selectTab(tag: String, bundle: Bundle? = null) {
        // Before any switch the current tag is null, so the first call always switches.
        if (getCurrentTab() == tag) {
            notifyReSelected(tag)
        } else {
            performSwitch(tag, bundle)
        }
    }

    fun notifyReSelected(tag: String) {
        onTabReSelectListener?.invoke(tag)
    }

    private fun performSwitch(targetTag: String, extras: Bundle?) {
        val allTags = tabs.map { it.tag }
        controller.switchTo(targetTag, allTags, extras)
        // Rebinds every holder so both the old and the new tab redraw their isSelected state.
        adapter.notifyDataSetChanged()
        onTabChangeListener?.invoke(targetTag)
    }

    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    fun getCurrentFragment(): Fragment? = controller.getCurrentFragment()
    fun getCurrentTab(): String? = controller.currentTag

    /**
     * Inner class, so it reads the bar's tabs and current tab directly.
     */
    inner class TabAdapter : RecyclerView.Adapter<TabHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
            val holder = tabHolderFactory(parent)
            holder.attachAdapter(this)
            return holder
        }

        override fun onBindViewHolder(holder: TabHolder, position: Int) {
            holder.bind(tabs[position])
        }

        override fun getItemCount(): Int = tabs.size

        fun onTabClicked(data: TabItem) {
            selectTab(data.tag)
        }

        fun isSelected(tag: String): Boolean = getCurrentTab() == tag
    }
}
