// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library.adapter.base): the served
// 3.0.14 cannot replace it: its BaseNodeAdapter holds its own node type, its load-more module needs the adapter to
// implement LoadMoreModule, adds a load-more row to the list and asks for a failed page again only when that row is
// tapped. A RecyclerView adapter over a list, bound by convert.
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int = 0
) : RecyclerView.Adapter<VH>() {

    val data = ArrayList<T>()
    private var mEmptyLayout: FrameLayout? = null
    /** the load-more module */
    val loadMoreModule by lazy { BaseLoadMoreModule() }

    /** item-click callback: (adapter, item view, position) */
    private var mOnItemClickListener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null

    protected abstract fun convert(holder: VH, item: T)

    fun setOnItemClickListener(listener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)?) {
        mOnItemClickListener = listener
    }

    /** replaces the items */
    fun setList(list: Collection<T>?) {
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    private fun showsEmptyLayout() = data.isEmpty() && mEmptyLayout != null

    override fun getItemCount(): Int = if (showsEmptyLayout()) 1 else data.size

    override fun getItemViewType(position: Int): Int = if (showsEmptyLayout()) EMPTY_VIEW else getDefItemViewType(position)

    // every caller's holder type is BaseViewHolder itself
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == EMPTY_VIEW) {
            val empty = mEmptyLayout!!
            (empty.parent as? ViewGroup)?.removeView(empty)
            return BaseViewHolder(empty) as VH
        }
        val holder = onCreateDefViewHolder(parent, viewType)
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) mOnItemClickListener?.invoke(this, view, position)
        }
        return holder
    }

    protected open fun getDefItemViewType(position: Int): Int = 0

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == EMPTY_VIEW) return
        convert(holder, data[position])
    }

    override fun onViewAttachedToWindow(holder: VH) {
        if (holder.itemViewType != EMPTY_VIEW && holder.layoutPosition == data.size - 1) {
            holder.itemView.post { loadMoreModule.onLastItemShown() }
        }
    }

    companion object {
        private const val EMPTY_VIEW = 0x10000555

        /** the empty layout of [adapter], shown in place of the items while the list is empty */
        @JvmStatic
        fun getMEmptyLayout(adapter: BaseQuickAdapter<*, *>): FrameLayout? = adapter.mEmptyLayout

        /** sets the empty layout of [adapter] */
        @JvmStatic
        fun setMEmptyLayout(adapter: BaseQuickAdapter<*, *>, layout: FrameLayout?) {
            adapter.mEmptyLayout = layout
            adapter.notifyDataSetChanged()
        }
    }
}
