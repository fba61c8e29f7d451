/*
 * Keeps pages in a SparseArray keyed by page number. On every reset or putPage it concatenates
 * them in ascending key order into one list passed to the listener's setData. A page counts as the
 * last when it returned fewer items than the request's page size.
 */
package app.paging

import android.util.SparseArray
import app.list.RecyclerPagingView
import app.load.PageRequest
import app.load.DataResult

// ================================================================================================
// Implementation B — store pages in a SparseArray<List<M>>
//    Efficient for sparse keys (ints). Common on Android.
// ================================================================================================
class SparsePagingBuffer<M> (
    private val listener: RecyclerPagingView<M>,
    override val pageSize: Int,
    override val initialPage: Int,
) : PagingBuffer<M> {

    var hasPending = false

    override var currentPage: Int = initialPage

    override fun isLastPage(result: DataResult<List<M>>): Boolean {
        // The result's config must be a non-null PageRequest, or this throws. Example: page size
        // 20 with 13 items returns true.
        val config = result.config!! as PageRequest;
        return result.data.orEmpty().size < config.pageSize
    }

    private val pagesByIndex = SparseArray<List<M>>()

    private val allItems = mutableListOf<M>()

    override fun reset(list: List<M>?) {
        currentPage = initialPage
        pagesByIndex.clear();
        pagesByIndex.put(initialPage, list.orEmpty());

        publishItems()
    }

    override fun putPage(list: List<M>?, page: Int) {
        currentPage = page
        pagesByIndex.put(page, list.orEmpty())
        publishItems()
    }

    /**
     * Advances only when the current page holds items. An empty or unstored current page makes the
     * next request use the same page number again.
     */
    override val nextPage: Int
        get() = if(!pagesByIndex.get(currentPage).orEmpty().isEmpty())
                    currentPage + 1
                else
                    currentPage

    private fun publishItems() {
        allItems.clear()
        val size = pagesByIndex.size()

        // valueAt follows ascending key order, so pages stored as 3 and then 1 are still published
        // with page 1's items first.
        for (i in 0 until size) {
            val items = pagesByIndex.valueAt(i)
            allItems.addAll(items)
        }

        listener.setData(allItems)
    }

    override fun resetPage(){
        currentPage = initialPage
    }
}
