/*
 * Shows a two-button consent dialog that takes its body text from the fragment arguments and turns
 * two phrases in that text into accent-colored links to the user agreement and the privacy policy.
 * The host sets yesCallback and noCallback before the dialog appears. Each button dismisses the
 * dialog and then runs its callback. applySpannableText builds one spannable from the body,
 * attaches both links to it and hands it to the text view.
 */
package com.ixnovik.privacy.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.textutil.setClickableSpanForText
import app.textutil.setOnDebouncedClickListener
import app.textutil.showLinkText
import com.solroto.base.binding.BindingDialogFragment
import com.ixnovik.privacy.PrivacyDialogHelper
import com.ixnovik.privacy.R
import com.ixnovik.privacy.databinding.PrivacyDialogUserProtocolBinding

public class FirstDialogFragment() : BindingDialogFragment<PrivacyDialogUserProtocolBinding>() {

    /**
     * Both callbacks are optional. When one is null, its button only dismisses the dialog.
     */
    var yesCallback: (() -> Unit)? = null
    var noCallback: (() -> Unit)? = null

    /**
     * Reports every back press as handled, whatever the dialog's state.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without an arguments bundle.
        val fullText = requireArguments().getString(StringCrypt.StringDecoder.decode(byteArrayOf(-104,-118,-37,103,-40,-71,45,-91,99,-48,-12,57,-4,-108,81,-116,15,-104,-43,108), byteArrayOf(-42,-29,76,21,-111,-110,75,92))) ?: ""
        val appName = requireContext().getString(R.string.appName)
        binding.tvTitle.text = StringCrypt.StringDecoder.decode(byteArrayOf(23,-15,-122,103,-9,15,-106,77,91,-39,-115,71,-77,53,-57,78), byteArrayOf(80,-100,-1,38,-70,76,-88,15)) + appName
        applySpannableText(requireContext(),binding.tvContent, fullText)
        // The dialog is dismissed before the callback runs. The state-loss variant avoids the
        // exception that a plain dismiss raises after the host has saved its state.
        binding.yes.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
            yesCallback?.invoke()
        }
        binding.no.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
            noCallback?.invoke()
        }
    }

    fun applySpannableText(context:Context, view: TextView, text: String) {
        val agreementStart = StringCrypt.StringDecoder.decode(byteArrayOf(-125,28,103,11,96,10,-118,-1,-18,104,45,1,100,27,-67), byteArrayOf(-96,108,24,98,5,99,-23,-112))
        val privacyStart = StringCrypt.StringDecoder.decode(byteArrayOf(-108,-61,11,88,41,3,14,-34,-116,-43,0,60,90,-35,29), byteArrayOf(-1,-77,109,41,60,66,98,-37))
        val color = ContextCompat.getColor(context, R.color.accentColor)

        // Both spans go onto this one object, so the two links appear together in the text that is
        // shown.
        val textSpan = SpannableString.valueOf(text)

        setClickableSpanForText(
            spannable = textSpan,
            targetText = agreementStart,
            color = color,
            onClick = UserAgreementSpanAction(context),
        )
        setClickableSpanForText(
            spannable = textSpan,
            targetText = privacyStart,
            color = color,
            onClick = PrivacyPolicySpanAction(context),
        )
        showLinkText(view, textSpan)
    }

}

/** The first dialog's user-agreement link. */
class UserAgreementSpanAction(private val context: Context) : () -> Unit {
    /**
     * Implementing the function type lets this instance be passed directly as a span's onClick,
     * holding the context it needs.
     */
    override fun invoke() = PrivacyDialogHelper.openUserAgreement(context)
}

/** The first dialog's privacy-policy link. */
class PrivacyPolicySpanAction(private val context: Context) : () -> Unit {
    override fun invoke() = PrivacyDialogHelper.openPrivacyPolicy(context)
}
