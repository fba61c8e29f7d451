/*
 * Adds spacing between items of a RecyclerView that uses a GridLayoutManager or
 * StaggeredGridLayoutManager. getItemOffsets takes span index, span count and the last-row and
 * last-column checks from the helpers, then splits horizontal space so that each column loses the
 * same width, and puts verticalSpacing below every row but the last. getSpanCount, getSpanIndex
 * and getSpanSize throw LayoutManagerException for any other layout type.
 */
package com.obrato.widget.decoration

import StringCrypt.StringDecoder
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridDecoration(@JvmField val verticalSpacing: Int, @JvmField val horizontalSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = getSpanCount(parent)
        val itemCount = parent.adapter!!.itemCount

        val spanIndex = getSpanIndex(view)
        val isLastRow = isLastRow(parent, position, spanCount, itemCount)
        val isLastColumn = isLastColumn(view, parent)

        // Horizontal spacing is shared out evenly so every column keeps the same width
        val spacePerItem = (spanCount - 1) * horizontalSpacing / spanCount
        // Example: spanCount 3 and horizontalSpacing 30 give spacePerItem 20, so columns 0, 1 and
        // 2 get left/right 0/20, 10/10 and 20/0. Each gap between neighbours is then 30, and each
        // column loses 20.
        val left = spanIndex % spanCount * (horizontalSpacing - spacePerItem)
        outRect.set(left, 0, if (isLastColumn) 0 else spacePerItem - left, if (isLastRow) 0 else verticalSpacing)
    }

    /**
     * True when the item's start index plus its span size reaches spanCount; for example, span
     * size 2 at index 2 of 4.
     */
    fun isLastColumn(view: View, parent: RecyclerView): Boolean {
        val spanCount = getSpanCount(parent)
        val spanIndex = getSpanIndex(view)
        return getSpanSize(view, parent) + spanIndex == spanCount
    }

    fun getSpanIndex(view: View): Int {
        return when (val layoutParams = view.layoutParams) {
            is GridLayoutManager.LayoutParams -> layoutParams.spanIndex
            is StaggeredGridLayoutManager.LayoutParams -> layoutParams.spanIndex
            else -> throw LayoutManagerException(layoutParams?.javaClass)
        }
    }

    /**
     * A GridLayoutManager answers from its spanSizeLookup at the view's layout position; in a
     * StaggeredGridLayoutManager a full-span item counts as spanCount and any other item as 1.
     */
    fun getSpanSize(view: View, parent: RecyclerView): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val position: Int = params.viewLayoutPosition
        return when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> layoutManager.spanSizeLookup.getSpanSize(position)
            is StaggeredGridLayoutManager -> {
                if ((view.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan) {
                    getSpanCount(parent)
                } else 1
            }

            else -> throw LayoutManagerException(layoutManager?.javaClass)
        }
    }

    fun isLastRow(parent: RecyclerView, position: Int, spanCount: Int, count: Int): Boolean {
        var isLastRow = false
        parent.layoutManager?.let {
            isLastRow = when (it) {
                is GridLayoutManager -> {
                    val spanSizeLookup = it.spanSizeLookup
                    // A grid item is in the last row when its span group index equals that of the
                    // item at count - 1.
                    spanSizeLookup.getSpanGroupIndex(position, spanCount) ==
                            spanSizeLookup.getSpanGroupIndex(count - 1, spanCount)
                }

                is StaggeredGridLayoutManager -> {
                    // Vertical: the last count % spanCount items, or spanCount items when that
                    // remainder is 0; count 10 with spanCount 3 gives position 9 only, and count 9
                    // gives 6 to 8. Horizontal marks every spanCount-th item, which is 2, 5, 8 for
                    // 3.
                    if (it.orientation == StaggeredGridLayoutManager.VERTICAL) {
                        position >= count - (count % spanCount).let { if (it == 0) spanCount else it }
                    } else (position + 1) % spanCount == 0
                }

                else -> false
            }
        }
        return isLastRow
    }

    fun getSpanCount(parent: RecyclerView): Int {
        return when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> layoutManager.spanCount
            is StaggeredGridLayoutManager -> layoutManager.spanCount
            else -> throw LayoutManagerException(layoutManager?.javaClass)
        }
    }

    /**
     * The message is the class name, or null, followed by a decoded suffix.
     */
    class LayoutManagerException(it: Class<*>?) :
        Exception("$it" + StringDecoder.decode(byteArrayOf(), byteArrayOf()))

}
