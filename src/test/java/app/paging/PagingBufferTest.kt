/*
 * Feeds SparsePagingBuffer its pages out of order and records every list the buffer hands to the
 * view's setData. The view's other members are never reached by these calls.
 */
package app.paging

import app.list.RecyclerPagingView
import app.load.PageOptions
import app.load.DataResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PagingBufferTest {
    private val published = mutableListOf<List<Int>>()
    private val view = object : RecyclerPagingView<Int> {
        override fun setData(data: List<Int>) {
            published += data.toList()
        }

        override fun getLoadMoreAdapter() = TODO()
        override fun getPagingBuffer() = TODO()
        override fun getRecyclerView() = TODO()
        override fun getAdapter() = TODO()
        override fun getListPresenter() = TODO()
    }

    @Test
    fun sparseBufferPublishesAllPagesInOrderAndEndsOnAShortPage() {
        val buffer = SparsePagingBuffer(view, 2, 1)
        // A page put before reset does not survive it: the list published on reset holds only 1
        // and 2, and page 2 has to be put again.
        buffer.putPage(listOf(3), 2)
        buffer.reset(listOf(1, 2))
        assertEquals(listOf(1, 2), published.last())
        // After reset, the buffer expects page 2 next.
        assertEquals(2, buffer.nextPage)
        buffer.putPage(listOf(3), 2)
        assertEquals(listOf(1, 2, 3), published.last())
        // A result carrying one item is taken as the last page, while one carrying two items is
        // not.
        assertTrue(buffer.isLastPage(DataResult.success(PageOptions(2, 2, 1), listOf(3))))
        assertFalse(buffer.isLastPage(DataResult.success(PageOptions(1, 2, 1), listOf(1, 2))))
    }
}
