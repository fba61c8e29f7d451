/*
 * Bottom-sheet dialog base that inflates the subclass layout and applies the same transparent,
 * dark-icon bar styling as the activity once the view exists. The back key's release is routed to
 * onBackPressed, whose result decides if the key is consumed. show swallows any failure, and
 * showDialog ignores a null manager and tags the fragment with its class name.
 */
package com.solroto.base.base

import android.graphics.Color
import app.binding.AdapterFactory
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.immersionbar.ImmersionBar
import immersion.ImmersionOwner
import touch.TouchListener

/**
 * dialog
 *
 * */
abstract class BaseBottomDialogFragment : BottomSheetDialogFragment(), ImmersionOwner, AdapterFactory, TouchListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createContentView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar(getImmersionBar())
        // Back-key presses return false, so only the release calls onBackPressed. The default
        // returns false, so the dialog still handles back itself.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onBackPressed()
            } else {
                false
            }
        }
    }

    override fun getImmersionBar(): ImmersionBar? {
        // A new ImmersionBar is built on every call; nothing is cached here.
        return ImmersionBar.with(this)
    }

    open fun isBackCancelable(): Boolean {
        return true
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.statusBarDarkFont(true)?.run {
            barParams.statusBarColor = Color.TRANSPARENT
            barParams.navigationBarColor = Color.TRANSPARENT
            fitsSystemWindows(false)?.init()
        }
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Exceptions such as the IllegalStateException thrown after the manager's state is
            // saved are printed, and the dialog is simply not shown.
            super.show(manager, tag)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    abstract fun getLayoutId(): Int

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    fun showDialog(manager: FragmentManager?) {
        if (null == manager) {
            return
        }
        this.show(manager, this.javaClass.name)
    }

}
