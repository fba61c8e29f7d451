/*
 * Shows a confirmation dialog with a title and a message, and reports the user's choice as a
 * Boolean to a host that implements ResultCallback. Factory.show puts the title and message into
 * the fragment arguments and shows the dialog, using the class name as the tag. onViewCreated
 * reads them back, fills the two text views and wires the OK and Cancel views to onOkClicked and
 * onCancelClicked. Each handler looks for the callback on the parent fragment first and then on
 * the activity, throws if neither implements it, and dismisses the dialog after delivering true or
 * false. The back key is consumed, so the buttons are the way to close the dialog.
 */
package com.obrato.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obrato.widget.databinding.WidgetDialogPermissionUsageBinding
import crypt.StringCrypt

class PermissionUsageDialog : DialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WidgetDialogPermissionUsageBinding

    /**
     * Receives true when OK is tapped and false when Cancel is tapped.
     */
    interface ResultCallback {
        fun onResult(result: Boolean)
    }

    // Looks up the host (parent fragment first, then the activity) implementing T.
    @Throws(Exception::class)
    inline fun <reified T : Any> findHost(): T {
        // The parent fragment is checked before the activity, so a nesting fragment that
        // implements T takes priority over the activity.
        val fragment = parentFragment
        if (fragment is T) {
            return fragment
        }

        val host: Any? = requireActivity()
        if (host is T) {
            return host
        }

        // The message names this dialog class and the required type, so a missing host shows up
        // clearly in the stack trace.
        throw Exception(
            PermissionUsageDialog::class.java.toString() +
                    StringCrypt.decode(byteArrayOf(), byteArrayOf()) +
                    T::class.java.toString()
        )
    }

    inline fun <reified T : Any> findHostOrNull(): T? {
        val fragment = parentFragment
        if (fragment is T) {
            return fragment
        }

        // requireActivity still throws when the fragment is detached, so this variant returns null
        // only for an attached fragment with no matching host.
        val host: Any? = requireActivity()
        if (host is T) {
            return host
        }

        return null
    }

    companion object Factory {
        fun show(
            manager: FragmentManager,
            title: CharSequence,
            message: CharSequence
        ) {
            // The title and message go into the arguments rather than fields, so they survive
            // recreation of the fragment and onViewCreated can read them with requireArguments.
            val dialog = PermissionUsageDialog()
            dialog.arguments = bundleOf(
                StringCrypt.decode(byteArrayOf(), byteArrayOf()) to title,
                StringCrypt.decode(byteArrayOf(), byteArrayOf()) to message,
            )
            dialog.showIfNotNull(manager)
        }

        fun onOkClicked(dialog: PermissionUsageDialog, view: View) {
            // This lookup has the same order as findHost, parent fragment before activity, but it
            // is written out for ResultCallback.
            var callback: ResultCallback? = dialog.parentFragment as? ResultCallback
            if (callback == null) {
                callback = dialog.requireActivity() as? ResultCallback
            }
            if (callback == null) {
                throw Exception(
                    PermissionUsageDialog::class.java.toString() +
                            StringCrypt.decode(byteArrayOf(), byteArrayOf()) +
                            ResultCallback::class.java.toString()
                )
            }

            // The callback runs before dismissal, and dismissAllowingStateLoss lets the dismissal
            // proceed even after the host's state has been saved.
            callback.onResult(true)
            dialog.dismissAllowingStateLoss()
        }

        fun onCancelClicked(dialog: PermissionUsageDialog, view: View) {
            var callback: ResultCallback? = dialog.parentFragment as? ResultCallback
            if (callback == null) {
                callback = dialog.requireActivity() as? ResultCallback
            }
            if (callback == null) {
                throw Exception(
                    PermissionUsageDialog::class.java.toString() +
                            StringCrypt.decode(byteArrayOf(), byteArrayOf()) +
                            ResultCallback::class.java.toString()
                )
            }

            // Same lookup and dismissal as onOkClicked, but it reports false.
            callback.onResult(false)
            dialog.dismissAllowingStateLoss()
        }

        // Consumes the back key so the dialog can't be dismissed with it.
        fun isBackKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            // Returns true only for the back key, whatever the action, so both its down and up
            // events are consumed and all other keys keep their default handling.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses attachToParent false because the fragment manager adds the returned root itself.
        binding = WidgetDialogPermissionUsageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe calls skip this setup when the fragment has no dialog, for example when it is
        // shown as a plain embedded view.
        dialog?.setOnKeyListener { di, keyCode, event -> isBackKey(di, keyCode, event) }
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)

        // requireArguments throws if the dialog was not created through Factory.show, and a
        // missing key leaves the text null.
        val title = requireArguments().getCharSequence(StringCrypt.decode(byteArrayOf(), byteArrayOf()))
        val message = requireArguments().getCharSequence(StringCrypt.decode(byteArrayOf(), byteArrayOf()))

        binding.tvTitle.text = title
        binding.tvDesc.text = message

        binding.tvOk.setOnClickListener { onOkClicked(this, it) }
        binding.tvCancel.setOnClickListener { onCancelClicked(this, it) }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any Throwable from showing, such as showing after the state has been saved, is printed
        // and swallowed, so the caller gets no error and the dialog simply does not appear.
        try {
            super.show(manager, tag)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun showIfNotNull(manager: FragmentManager?) {
        // A null manager returns silently without showing anything.
        manager ?: return
        this.show(manager, PermissionUsageDialog::class.java.name)
    }
}
