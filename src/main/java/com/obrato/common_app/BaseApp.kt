package com.obrato.common_app

import android.app.Application
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.config.BuildConfig
import app.prefs.AppPrefs
import com.obrato.statistics.UmengTracker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tab.TabItem

typealias CommonApp = BaseApp

/**
 * The app's base: starts the SDKs once the privacy consent is given (at once when it was given
 * before, else from the main activity's consent dialog) and supplies the main screen's layout and tabs.
 */
abstract class BaseApp : Application() {
    private var sdkStarted = false

    override fun onCreate() {
        super.onCreate()
        app = this
        UmengTracker.preInitSdk(this, provideAppKey(), getChannel())
        if (!needShowPrivacy()) startSdk()
    }

    /** initSdk(), then initAsync() on the main thread's scope; once per process. */
    fun startSdk() {
        if (sdkStarted) return
        sdkStarted = true
        UmengTracker.initSdk(true)
        initSdk()
        MainScope().launch { initAsync() }
    }

    open fun initSdk() {}

    open suspend fun initAsync() {}

    abstract fun provideAppKey(): String

    abstract fun provideAppId(): String

    abstract fun provideDefaultToken(): String

    @LayoutRes
    abstract fun provideLayoutRes(): Int

    open fun onMainActivityCreated(activity: AppCompatActivity) {}

    abstract fun provideTabs(): List<TabItem>

    abstract fun showPrivacyDialog(activity: FragmentActivity, firstContent: String, onAgree: () -> Unit, onDisagree: () -> Unit)

    abstract fun needShowPrivacy(): Boolean

    fun getChannel(): String = AppPrefs.channel

    fun getAppName(): String = applicationInfo.loadLabel(packageManager).toString()

    fun isDebug(): Boolean = BuildConfig.DEBUG

    open fun shortcutIds(): List<String> = emptyList()

    open fun shortcutLabels(): List<String> = emptyList()

    open fun shortcutIcons(): List<Int> = emptyList()

    companion object {
        private lateinit var app: BaseApp

        fun instance(): BaseApp = app

        fun config(): BaseApp = app
    }
}
