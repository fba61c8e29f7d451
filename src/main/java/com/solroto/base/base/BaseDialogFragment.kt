/*
 * Provides an abstract base for dialog fragments that inflate a subclass-given layout, choose one
 * of two styles in onCreate, and apply a dark-font, transparent immersion bar once the view
 * exists. onViewCreated also sends the back-key release to onBackPressed, so a subclass consumes
 * back by returning true. A dialog can be shown three ways. show catches and prints any throwable,
 * showFragment uses the class name as the tag, and showAllowingStateLoss commits a plain add
 * transaction. The getParent helpers look for a collaborator in the parent fragment first, then in
 * the hosting activity.
 */
package com.solroto.base.base

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.binding.AdapterFactory
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.R
import immersion.ImmersionOwner
import java.lang.reflect.Field
import navigation.ImmersionProvider

abstract class BaseDialogFragment : DialogFragment(), ImmersionProvider, AdapterFactory,
    ImmersionOwner {

    /**
     * Each subclass supplies the layout resource that inflateLayout inflates.
     */
    abstract fun getLayoutId(): Int
    open fun isFullScreenStyle(): Boolean = true

    override fun getImmersionBar(): ImmersionBar? {
        return ImmersionBar.with(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, so the choice is made here rather than
        // in onCreateView. Returning false from isFullScreenStyle selects R.style.丨i instead of
        // R.style.l丨.
        if (isFullScreenStyle()) {
            setStyle(STYLE_NORMAL, R.style.l丨)
        } else {
            setStyle(STYLE_NORMAL, R.style.丨i)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateLayout(inflater, container)
    }

    open fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupImmersion(getImmersionBar())
        // The listener receives both down and up events, and only the back key's ACTION_UP reaches
        // onBackPressed. Returning true consumes the key and skips the dialog's default cancel on
        // back.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                return@OnKeyListener onBackPressed()
            }
            return@OnKeyListener false
        })
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Any throwable from the framework show is printed and swallowed, including the
            // IllegalStateException raised after state is saved, so callers get no sign that
            // nothing appeared.
            super.show(manager, tag)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    override fun setupImmersion(bar: ImmersionBar?) {
        // A null bar skips the whole chain. Otherwise init applies the dark font, transparent
        // colours and fitsSystemWindows(false) together.
        bar?.statusBarDarkFont(true)
            ?.also {
                // both bar parameters are reset to 0 before the next builder call
                with(it.barParams) {
                    statusBarColor = Color.TRANSPARENT
                    navigationBarColor = Color.TRANSPARENT
                }
            }
            ?.fitsSystemWindows(false)
            ?.init()
    }

    open fun onBackPressed(): Boolean = false

    fun showFragment(manager: FragmentManager?): DialogFragment? {
        // Returns this after calling show, or returns null without showing when no manager is
        // given. Because the tag is the class name, all instances of one subclass share a tag.
        if (manager != null) {
            show(manager, javaClass.name)
            return this
        } else {
            return null
        }
    }

    // Sets two private DialogFragment flags by reflection, then adds the dialog without state checks
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // Each reflective step has its own try, so a missing field only prints a trace and the add
        // transaction still runs.
        try {
            val dismissed: Field = DialogFragment::class.java
                .getDeclaredField(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dismissed.setAccessible(true)
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shown: Field = DialogFragment::class.java
                .getDeclaredField(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            shown.setAccessible(true)
            shown.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        // This lets the add go through after the host has saved its state, but the dialog is not
        // in that saved state.
        ft.commitAllowingStateLoss()
    }

    inline fun <reified T> getParentOrActivity(): T? {
        // requireActivity throws when the fragment is detached. Null is returned only if neither
        // the parent nor the activity is a T.
        return parentFragment as? T ?: requireActivity() as? T
    }

    @Throws(Exception::class)
    inline fun <reified T> getParentOrThrow(): T {
        // Does the same lookup as getParentOrActivity, but throws instead of returning null. The
        // message joins this class, a decoded string and T's class.
        return parentFragment as? T
            ?: requireActivity() as? T
            ?: throw Exception(this::class.java.toString() + StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) + T::class.java.toString())
    }
}
