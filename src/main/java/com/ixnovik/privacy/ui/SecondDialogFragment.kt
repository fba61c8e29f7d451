/*
 * Shows a message taken from the fragment arguments, with yes and no buttons. Each button
 * dismisses the dialog and then runs the callback the caller assigned.
 */
package com.ixnovik.privacy.ui

import android.os.Bundle
import android.view.View
import app.crypt.StringCrypt
import app.textutil.setOnDebouncedClickListener
import com.solroto.base.binding.BindingDialogFragment
import com.ixnovik.privacy.databinding.PrivacyDialogProtocolSorryBinding

class SecondDialogFragment : BindingDialogFragment<PrivacyDialogProtocolSorryBinding>() {


    /**
     * These are plain properties and are not kept in saved state. After the fragment is recreated,
     * they are null and the buttons only dismiss.
     */
    var yesListener: (() -> Unit)? = null
    var noListener: (() -> Unit)? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without an arguments bundle.
        val content = requireArguments().getString(StringCrypt.decrypt(byteArrayOf(), byteArrayOf())).orEmpty()
        binding.dialogContent.text = content
        binding.yes.setOnDebouncedClickListener {
            // Dismissal allows state loss, so a click after state is saved still closes the dialog
            // before the callback runs.
            dismissAllowingStateLoss()
            yesListener?.invoke()
        }
        binding.no.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
            noListener?.invoke()
        }
    }

    /**
     * Always reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

}
