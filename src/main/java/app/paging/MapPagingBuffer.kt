/*
 * Keeps pages keyed by page number in insertion order. After each reset or putPage it flattens
 * them into one list and passes it to the listener's setData. The last-page check only reports the
 * reachedEnd flag, which callers set.
 */
package app.paging

import app.list.RecyclerPagingView
import app.load.DataResult

// ================================================================================================
// Implementation A — store pages in a LinkedHashMap<Int, List<M>>
//    Good if you want sparse pages (e.g., 1,3,7) and preserved insertion order.
// ================================================================================================
class MapPagingBuffer<M> (
    private val listener: RecyclerPagingView<M>,
    override val pageSize: Int,
    override val initialPage: Int
) : PagingBuffer<M> {

    var reachedEnd = false

    override var currentPage: Int = initialPage
    override var nextPage: Int = initialPage
    private val pageMap = LinkedHashMap<Int, List<M>>()
    private val allItems = mutableListOf<M>()

    private fun publishItems() {
        // The list is rebuilt from scratch each time, so putting an existing page again replaces
        // its items while it keeps its original map position.
        allItems.clear()
        for ((_, items) in pageMap) {
            allItems.addAll(items)
        }

        listener.setData(allItems)
    }

    override fun reset(list: List<M>?) {
        currentPage = initialPage
        pageMap.clear();
        // A null list is stored as an empty page.
        pageMap[initialPage] = list.orEmpty()

        publishItems()
    }

    override fun putPage(list: List<M>?, page: Int) {
        currentPage = page
        pageMap[page] = list.orEmpty()
        publishItems()
    }

    override fun isLastPage(result: DataResult<List<M>>): Boolean {
        return reachedEnd
    }

    val pendingPage: Int
        get() = nextPage

    override fun resetPage(){
        currentPage = initialPage
    }

}
