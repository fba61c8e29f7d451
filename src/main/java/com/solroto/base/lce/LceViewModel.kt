/*
 * A base view model for list screens that keeps paging state in one LiveData of IntBoolPair,
 * created on first use.
 */
package com.solroto.base.lce

import androidx.lifecycle.MutableLiveData
import com.solroto.base.stateful.StatefulViewModel
import app.list.IntBoolPair
import app.list.PagingDataSource

abstract class LceViewModel : StatefulViewModel<List<Any>>(), PagingDataSource<Any> {
    private val pagingModelLazy = lazy { MutableLiveData<IntBoolPair>() }
    override fun getPagingModel(): MutableLiveData<IntBoolPair> = pagingModelLazy.value
}
