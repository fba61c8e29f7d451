// Stand-in for BaseRecyclerViewAdapterHelper's BaseProviderMultiAdapter (com.chad.library.adapter.base): the
// served 3.0.14 does not fit app.adapter.BaseItemProvider. The code uses it as a type only.
package com.chad.library.adapter.base

import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseProviderMultiAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>()
