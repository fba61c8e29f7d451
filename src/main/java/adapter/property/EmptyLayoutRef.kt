/*
 * Wraps an adapter as a bound, mutable Kotlin property reference to its mEmptyLayout, so callers
 * can read and write it through the static getMEmptyLayout and setMEmptyLayout accessors.
 */
package adapter.property

import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class EmptyLayoutRef(adapter: BaseQuickAdapter<*, *>) :
    MutablePropertyReference0(adapter) {

    override fun get(): Any? =
        BaseQuickAdapter.getMEmptyLayout(receiver as BaseQuickAdapter<*, *>)

    override val name: String
        get() = "mEmptyLayout"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)

    override fun getSignature(): String =
        "getMEmptyLayout()Landroid/widget/FrameLayout;"

    /**
     * Any value that is neither a FrameLayout nor null throws ClassCastException.
     */
    override fun set(value: Any?) {
        BaseQuickAdapter.setMEmptyLayout(receiver as BaseQuickAdapter<*, *>, value as FrameLayout?)
    }
}
