/*
 * Gives a fragment its view through a view binding of type B, which is stored once the inflate
 * hook runs; hasBinding lets callers check for it first.
 */
package com.solroto.base.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.reflect.ViewBindingHelper
import com.solroto.base.base.BaseFragment
import strings.StringCipher

abstract class BindingFragment<B : ViewBinding> : BaseFragment() {

    lateinit var binding: B

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding()
        return binding.root
    }

    fun hasBinding(): Boolean {
        // Returns false until inflateLayout has assigned binding, because reading an unassigned
        // lateinit property throws.
        return ::binding.isInitialized
    }

    // The view comes from the binding, so there is no layout id to hand out
    override fun getLayoutId(): Int {
        throw IllegalArgumentException(StringCipher.decode(byteArrayOf(), byteArrayOf()) + javaClass.simpleName)
    }

    open fun createBinding(): B {
        return ViewBindingHelper
            .inflateBinding(this, getLayoutInflater(), null, false)
    }
}
