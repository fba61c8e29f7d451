package app.adapter2

import android.content.Context
import androidx.annotation.StringRes
import app.config.AppEnvironment
import com.obrato.app.R
import com.obrato.common_app.config.AppRuntime
import com.ixnovik.privacy.PrivacyDialogHelper

class AppConfigImpl : AppEnvironment {

    override val versionCode: Int
        get() = R.mipmap.ic_launcher

    override val appName: String
        get() = AppRuntime.getConfig().getAppName()

    override val channel: String
        get() = AppRuntime.getConfig().getChannel()

    override fun init(context: Context) {
        PrivacyDialogHelper.init(context)
    }

    override fun getStringRes(@StringRes resId: Int): String {
        return AppRuntime.getString(resId)
    }

    override val isDebug: Boolean
        get() = AppRuntime.getConfig().isDebug()

    override fun onCreate(context: Context) {
        PrivacyDialogHelper.openPrivacyPolicy(context)
    }

    override fun showDialog(context: Context, title: String, url: String) {
        PrivacyDialogHelper.openWebPage(context, title, url)
    }

    override val isLoggedIn: Boolean
        get() = AppRuntime.isLoggedIn()

    override fun onResume(context: Context) {
        PrivacyDialogHelper.openSdkList(context)
    }

    override fun getString(resId: Int): String {
        return AppRuntime.getString(resId)
    }
}
