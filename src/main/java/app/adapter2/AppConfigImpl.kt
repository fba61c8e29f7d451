/*
 * Implements AppEnvironment by forwarding each call: the icon comes from the launcher mipmap,
 * name, channel, debug flag, login state and string lookups come from AppRuntime, and the privacy
 * policy, web page and SDK list screens are opened through PrivacyDialogHelper, which init
 * prepares with the context.
 */
package app.adapter2

import android.content.Context
import androidx.annotation.StringRes
import app.config.AppEnvironment
import com.obrato.app.R
import com.obrato.common_app.config.AppRuntime
import com.ixnovik.privacy.PrivacyDialogHelper

class AppConfigImpl : AppEnvironment {

    override fun getAppIcon(): Int = R.mipmap.ic_launcher

    override fun getAppName(): String = AppRuntime.getConfig().getAppName()

    override fun getChannel(): String = AppRuntime.getConfig().getChannel()

    override fun init(context: Context) {
        PrivacyDialogHelper.init(context)
    }

    override fun getStringRes(@StringRes resId: Int): String {
        return AppRuntime.getString(resId)
    }

    override fun isDebug(): Boolean = AppRuntime.getConfig().isDebug()

    override fun openPrivacyPolicy(context: Context) {
        PrivacyDialogHelper.openPrivacyPolicy(context)
    }

    override fun openWebPage(context: Context, title: String, url: String) {
        // PrivacyDialogHelper takes the url before the title, the reverse of this method's
        // parameter order.
        PrivacyDialogHelper.openWebPage(context, url, title)
    }

    override fun isLoggedIn(): Boolean = AppRuntime.isLoggedIn()

    override fun openService(context: Context) {
        PrivacyDialogHelper.openSdkList(context)
    }

    /**
     * Resolves exactly as getStringRes does, through AppRuntime.getString.
     */
    override fun getString(resId: Int): String {
        return AppRuntime.getString(resId)
    }
}
