/*
 * Reflection helpers that read a screen's binding and view-model classes from its superclass type
 * arguments through TypeResolver. The binding is then built by calling that class's static
 * inflate-style factory. A status bar dimension lookup is also included.
 */
package app.reflect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import codec.StringDecoder
import java.lang.reflect.Modifier
import com.solroto.base.vm.BaseViewModel
import kotlin.reflect.KClass

object ViewBindingHelper {
    // The status bar height: pixel size of a dimension resource looked up by name, or 0 if it does not exist.
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        // getIdentifier returns 0 when no such resource exists, so only a positive value is used.
        val identifier = resources.getIdentifier(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (identifier > 0) {
            resources.getDimensionPixelSize(identifier)
        } else 0
    }

    // Creates the binding through the static (LayoutInflater, ViewGroup, Boolean) method of the binding class.
    fun <B : ViewBinding> inflateBinding(
        target: Any,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): B{
        // If no match is found, casting null to the non-null Class<B> throws instead of returning
        // null.
        val bindingClass: Class<B> =
            TypeResolver.findSuperTypeArgument(
                target.javaClass,
                ViewBinding::class.java
            ) as Class<B>

        // first throws NoSuchElementException if no static method takes exactly (LayoutInflater,
        // ViewGroup, primitive boolean).
        val method = bindingClass.declaredMethods.first {
            Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(
                arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            )
        }

        return method.invoke(null, inflater, parent, attachToParent) as B
    }

    /**
     * Same superclass lookup as inflateBinding, bounded by BaseViewModel and returned as a KClass.
     */
    fun <VM : BaseViewModel> getViewModelClass(target: Any): KClass<VM> {
        return (TypeResolver.findSuperTypeArgument(target.javaClass, BaseViewModel::class.java) as Class<VM>).run { kotlin }
    }
}
