/*
 * Serves as the per-view-type delegate of a multi-type list adapter: a subclass supplies a layout,
 * a view type and binding, and may override click, long-click and attach callbacks, which default
 * to doing nothing or returning false. The adapter is set through setAdapter and held weakly, and
 * context must be assigned before it is read. Clickable child ids collect in two lists that the
 * adapter can read back.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.holder.getItemView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

//<editor-fold desc="BaseItemProvider">
abstract class BaseItemProvider<T> {
    /**
     * Weak, so getAdapter returns null before setAdapter runs or after the adapter has been
     * collected.
     */
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? =
        null//WeakReference:自动回收内存

    open fun getAdapter(): BaseProviderMultiAdapter<T>? = adapterRef?.get()

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        this.adapterRef = WeakReference(adapter)
    }

    lateinit var context: Context

    //<editor-fold desc="ids">

    /**0 --> childClick*/
    private val childClickIds by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    /**1 --> longClick*/
    private val longClickIds by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    /**
     * Ids are appended without checking for duplicates, so adding one id twice leaves two entries.
     */
    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            childClickIds += it
        }
    }

    fun addLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            longClickIds += it
        }
    }

    /**
     * Returns the backing list itself, so changes a caller makes reach this provider.
     */
    fun getChildClickViewIds(): ArrayList<Int> {
        return childClickIds
    }

    fun getLongClickViewIds(): ArrayList<Int> {
        return longClickIds
    }
    //</editor-fold>


    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getItemViewType(): Int
    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}


    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.getItemView(getLayoutId()))
    }

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}
    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}
    /**
     * Returning false by default leaves the long click unconsumed.
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onViewAttached(holder: BaseViewHolder) {}
    open fun onViewDetached(holder: BaseViewHolder) {}
}
//</editor-fold>
