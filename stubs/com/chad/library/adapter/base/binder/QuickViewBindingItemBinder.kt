// Stand-in for BaseRecyclerViewAdapterHelper's QuickViewBindingItemBinder (com.chad.library.adapter.base):
// the served 3.0.14 lacks the obfuscated members the code calls. An item binder that makes its view binding.
package com.chad.library.adapter.base.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseBinderAdapter

abstract class QuickViewBindingItemBinder<T, VB : ViewBinding> {

    /** the adapter this binder serves */
    lateinit var adapter: BaseBinderAdapter

    abstract fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): VB
}
