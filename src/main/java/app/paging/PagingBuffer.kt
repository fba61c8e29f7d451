package app.paging

import app.load.DataResult

/** The pages a list has loaded; each change publishes the whole list to the page's view. */
interface PagingBuffer<M> {
    val pageSize: Int
    val initialPage: Int
    var currentPage: Int
    val nextPage: Int

    fun reset(list: List<M>?)

    fun putPage(list: List<M>?, page: Int)

    /** True when the result ends the list (no further page to load). */
    fun isLastPage(result: DataResult<List<M>>): Boolean

    fun resetPage()
}
