// Stand-in for BaseRecyclerViewAdapterHelper's QuickViewBindingItemBinder (com.chad.library.adapter.base):
// the served 3.0.14 cannot replace the stand-ins (see BaseQuickAdapter). An item binder that makes its view binding.
package com.chad.library.adapter.base.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class QuickViewBindingItemBinder<T, VB : ViewBinding> {

    /** the holder of an item's view binding */
    class BinderVBHolder<VB : ViewBinding>(val viewBinding: VB) : BaseViewHolder(viewBinding.root)

    /** the adapter this binder serves */
    lateinit var adapter: BaseBinderAdapter

    abstract fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): VB

    abstract fun convert(holder: BinderVBHolder<VB>, data: T)

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BinderVBHolder(onCreateViewBinding(LayoutInflater.from(parent.context), parent, viewType))
}
