// Stand-in for BaseRecyclerViewAdapterHelper's BaseBinderAdapter (com.chad.library.adapter.base): the served
// 3.0.14 cannot replace the stand-ins (see BaseQuickAdapter). Each item is made and bound by the binder of its class.
package com.chad.library.adapter.base

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseBinderAdapter : BaseQuickAdapter<Any, BaseViewHolder>() {
    private val classes = ArrayList<Class<*>>()
    private val binders = ArrayList<QuickViewBindingItemBinder<Any, ViewBinding>>()

    /** items of [clazz] are made and bound by [binder]; the view type is the binder's index */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> addItemBinder(clazz: Class<T>, binder: QuickViewBindingItemBinder<T, *>): BaseBinderAdapter {
        binder.adapter = this
        classes += clazz
        binders += binder as QuickViewBindingItemBinder<Any, ViewBinding>
        return this
    }

    override fun getDefItemViewType(position: Int): Int = classes.indexOf(data[position].javaClass)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        binders[viewType].onCreateViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewHolder, item: Any) {
        binders[holder.itemViewType].convert(holder as QuickViewBindingItemBinder.BinderVBHolder<ViewBinding>, item)
    }
}
