/*
 * Inflates item view bindings for list binders without a per-subclass inflate call, by reflecting
 * on the subclass's ViewBinding type argument. Each new binding goes through onViewBindingCreated
 * before it is returned.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.adapter.AppAdapter
import crypt.StringCrypt
import java.lang.reflect.Modifier

abstract class BaseViewBindingBinder<T:Any, VBin : ViewBinding> : QuickViewBindingItemBinder<T, VBin>() {

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VBin {
        // The binding class comes from the subclass's type arguments and is created via its static factory method.
        val bindingClass =
            TypeArguments.findTypeArgumentInSuperclasses(javaClass, ViewBinding::class.java)!!
        // Picks the static inflate(LayoutInflater, ViewGroup, boolean) overload; first throws
        // NoSuchElementException if the binding class has none.
        val inflate = bindingClass.declaredMethods.first {
            Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(
                arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            )
        }
        // The receiver is null because the method is static; false leaves the view unattached, so
        // parent only supplies layout params.
        val binding = inflate.invoke(null, layoutInflater, parent, false) as VBin
        onViewBindingCreated(binding)
        return binding
    }

    open fun onViewBindingCreated(binding: VBin) {}

    /**
     * Works only while the binder belongs to an AppAdapter; otherwise throws
     * IllegalArgumentException.
     */
    val adapterFactory: AdapterFactory
        get() = (adapter as? AppAdapter)?.binderRegistry
            ?: throw IllegalArgumentException(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))

}
