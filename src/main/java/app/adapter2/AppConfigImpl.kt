package app.adapter2

import android.content.Context
import androidx.annotation.StringRes
import app.config.AppEnvironment
import com.obrato.app.R
import com.obrato.common_app.config.AppRuntime
import com.ixnovik.privacy.PrivacyDialogHelper

class AppConfigImpl : AppEnvironment {

    override fun getVersionCode(): Int = R.mipmap.ic_launcher

    override fun getAppName(): String = AppRuntime.getConfig().getAppName()

    override fun getChannel(): String = AppRuntime.getConfig().getChannel()

    override fun init(context: Context) {
        PrivacyDialogHelper.init(context)
    }

    override fun getStringRes(@StringRes resId: Int): String {
        return AppRuntime.getString(resId)
    }

    override fun isDebug(): Boolean = AppRuntime.getConfig().isDebug()

    override fun onCreate(context: Context) {
        PrivacyDialogHelper.openPrivacyPolicy(context)
    }

    override fun showDialog(context: Context, title: String, url: String) {
        PrivacyDialogHelper.openWebPage(context, url, title)
    }

    override fun isLoggedIn(): Boolean = AppRuntime.isLoggedIn()

    override fun onResume(context: Context) {
        PrivacyDialogHelper.openSdkList(context)
    }

    override fun getString(resId: Int): String {
        return AppRuntime.getString(resId)
    }
}
