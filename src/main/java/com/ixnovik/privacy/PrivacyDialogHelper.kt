/*
 * Runs a two-step privacy consent flow and opens the related policy pages. showFirstDialog shows a
 * first dialog fragment. Accepting stores agreement through setPrivacyAgreed and then calls
 * okCallback. Declining opens a second dialog, which either accepts the same way or calls fail.
 * The agreement flag lives in MmkvSettings, where needsPrivacyDialog reads it. The other open
 * methods either start PrivacyWebViewActivity through openWebPage, with a decoded URL and a title
 * from string resources, or start the settings screen.
 */
package com.ixnovik.privacy

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.ixnovik.privacy.ui.FirstDialogFragment
import com.ixnovik.privacy.ui.PrivacySettingsActivity
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.ixnovik.privacy.ui.SecondDialogFragment
import settings.mmkv.MmkvSettings

object PrivacyDialogHelper {

    // Called at the SDK start; the pages take their context when they open.
    fun init(context: Context) {}

    /**
     * 首次隐私弹框
     * @param dialogText 弹框文本
     * @param secondDialogText 拒绝后二次弹框的文本
     * @param okCallback 接受协议回调
     * @param fail 取消协议回调
     */
    fun showFirstDialog(activity: FragmentActivity, dialogText: String, secondDialogText: String, okCallback: () -> Unit, fail: () -> Unit) {
        val dialog = FirstDialogFragment().apply {
            arguments = bundleOf(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to dialogText)
            // Agreement is stored before okCallback runs, so needsPrivacyDialog already returns
            // false inside the callback.
            yesCallback = { setPrivacyAgreed(true); okCallback() }
            // Declining here does not call fail; the same okCallback and fail are passed on, so
            // the outcome is decided in the second dialog.
            noCallback = { showSecondDialog(activity, secondDialogText, okCallback, fail) }
        }
        dialog.showFragment(activity.supportFragmentManager)
    }

    /**
     * 二次隐私弹窗
     * @param dialogText 弹框文本
     * @param okCallback 接受协议回调
     * @param fail 拒绝对协议回调
     */
    private fun showSecondDialog(activity: FragmentActivity, dialogText: String, okCallback: () -> Unit, fail: () -> Unit) {
        val dialog = SecondDialogFragment().apply {
            arguments = bundleOf(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()) to dialogText)
            yesListener = { setPrivacyAgreed(true); okCallback() }
            // Refusal writes nothing to MmkvSettings, so a previously unset flag stays false and
            // needsPrivacyDialog keeps returning true.
            noListener = fail
        }

        dialog.showFragment(activity.supportFragmentManager)
    }

    fun openWebPage(context: Context, url: String, title: String) {
        val intent = Intent(context, PrivacyWebViewActivity::class.java)
        // Both extra keys are decoded by StringCrypt, and PrivacyWebViewActivity has to read the
        // extras under the same keys.
        intent.putExtra(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
        intent.putExtra(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()), title)
        context.startActivity(intent)
    }

    fun openUserAgreement(context: Context) {
        openWebPage(
            url = StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            title = context.getString(R.string.sorryText),
            context = context,
        )
    }

    fun openPrivacyPolicy(context: Context) {
        openWebPage(
            url = StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            title = context.getString(R.string.cancelText),
            context = context,
        )
    }

    fun openPrivacySettings(
        context: Context
    ) {
        val intent = Intent(context, PrivacySettingsActivity::class.java)
        context.startActivity(intent)
    }

    fun openSdkList(context: Context) {
        openWebPage(
            url = StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            title = context.getString(R.string.privacyTitle),
            context = context,
        )
    }

    /**
     * Returns true until setPrivacyAgreed(true) has been stored, and again after
     * setPrivacyAgreed(false).
     */
    fun needsPrivacyDialog(): Boolean = !MmkvSettings.privacyAgreed

    fun openPersonalInfoList(context: Context) {
        openWebPage(
            url = StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            title = context.getString(R.string.userProtocolText),
            context = context,
        )
    }

    fun openChildrenPrivacy(context: Context) {
        openWebPage(
            url = StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            title = context.getString(R.string.confirmText),
            context = context,
        )
    }

    fun setPrivacyAgreed(value: Boolean) {
        MmkvSettings.privacyAgreed = value
    }
}
