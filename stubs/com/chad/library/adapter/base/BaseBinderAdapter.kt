// Stand-in for BaseRecyclerViewAdapterHelper's BaseBinderAdapter (com.chad.library.adapter.base): the served
// 3.0.14 lacks the obfuscated members the code calls. No code registers item binders, so items bind nothing.
package com.chad.library.adapter.base

import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseBinderAdapter : BaseQuickAdapter<Any, BaseViewHolder>() {
    override fun convert(holder: BaseViewHolder, item: Any) {}
}
