/*
 * Defines a paging data source whose generic load goes straight to a per-page request, and which
 * can link a paging LiveData to a list view's buffer. enableNotFixedSizePage observes
 * getPagingModel() and copies each emitted pair into the view's MapPagingBuffer. loadData casts
 * its config to PageRequest, so any other LoadConfig type throws ClassCastException.
 */
package app.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.errorview.LoadableViewModel
import app.load.LoadConfig
import app.load.PageRequest
import app.paging.MapPagingBuffer
import app.text.StringCipher

/**
 * 带记载保存功能的数据源
 */
interface PagingDataSource<M> : LoadableViewModel<List<M>> {

    /**
     * 启用下拉和上拉，提供默认实现
     * 参数:
     *  owner 生命周期组件
     *  recyclerView 启用的布局，分页数据写入其数据源
     */
    fun enableNotFixedSizePage(owner: LifecycleOwner, recyclerView: RecyclerPagingView<*>) {
        // The observer stays active for the owner's lifecycle, and each call registers another
        // observer on the same LiveData.
        with(getPagingModel()) {
            //数据加载
            observe(owner) {
                // The presenter's source must be a MapPagingBuffer, or every update throws
                // IllegalArgumentException.
                val page = recyclerView.getListPresenter().source() as? MapPagingBuffer<*>
                    ?: throw IllegalArgumentException(StringCipher.decode(byteArrayOf(), byteArrayOf()))
                // The pair's number becomes the next page the buffer will request.
                page.nextPage = it.number
                // The pair's active flag is stored as the buffer's end-reached flag.
                page.reachedEnd = it.active
            }
        }
    }

    /**
     * 请求数据
     */
    override suspend fun loadData(config: LoadConfig): List<M> {
        //只支持这种参数
        return loadPageData(config as PageRequest)
    }

    /**
     * 请求一页数据
     */
    suspend fun loadPageData(config: PageRequest): List<M>

    /**
     * 分页数据监听器
     */
    fun getPagingModel(): MutableLiveData<IntBoolPair>
}
