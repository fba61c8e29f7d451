/*
 * Sets up the application on top of BaseApp by supplying its ids, layout, tabs and privacy dialog.
 * initSdk runs the base setup first, then SdkRegistry, then AppHolder, then the ad SDK with the
 * app's ids, channel and three placement strings. initAsync later finishes AppHolder via postInit,
 * and the main activity is handed to AppHolder once it is created.
 */
package com.zennerel.phase

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import ad.facade.AdSdkManager
import ad.facade.AnyThinkAdProvider
import app.adapter2.AdEventAdapter
import app.adapter2.AppConfigImpl
import com.zennerel.force.AppHolder
import com.zennerel.force.ui.history.HistoryFragment
import com.zennerel.force.ui.home.HomeFragment
import com.zennerel.force.ui.my.MeFragment
import com.obrato.app.R
import com.obrato.common_app.BaseApp
import com.ixnovik.privacy.PrivacyDialogHelper
import app.sdk.SdkRegistry
import tab.TabItem

/**
 * MyApp — 继承 BaseApp，只需覆写差异项
 */
class MyApp : BaseApp() {

    /**
     * This value is read back through provideAppId, which also supplies the ad SDK's app id in
     * initSdk.
     */
    val appId: String = "30004"
    val defaultToken: String = ""
    val appKey = "YOUR_APP_KEY"

    override fun initSdk() {
        super.initSdk()
        SdkRegistry.init(AdEventAdapter, this)
        // AppHolder.init runs before the ad SDK starts, and its postInit runs later in initAsync.
        AppHolder.init(this, AppConfigImpl())
        // The ad SDK, with the app's ids and channel. Its event log (AdEventAdapter, the AdPlacement) is not set:
        // the event queue stops at ApiClient's hidden media type, on an IO thread, which would end the app.
        AdSdkManager.initSdk(this, isDebug(), provideAppId(), provideAppKey(), getChannel(), "",
            AnyThinkAdProvider(listOf(R.string.placement_reward, R.string.placement_full_interstitial, R.string.placement_interstitial).map(::getString)))
    }

    override suspend fun initAsync() {
        super.initAsync()
        // The instance passed here comes from BaseApp.instance(), not from this.
        AppHolder.postInit(BaseApp.instance())
    }
    override fun provideAppKey(): String = appKey

    override fun provideAppId(): String = appId

    override fun provideDefaultToken(): String = defaultToken

    override fun provideLayoutRes(): Int = R.layout.app_layout

    override fun onMainActivityCreated(activity: AppCompatActivity) {
        super.onMainActivityCreated(activity)
        // The base handling runs first, and AppHolder then gets the activity.
        AppHolder.attachActivity(activity)
    }

    /**
     * The tabs are home, history and me, in that order; each names the fragment class it shows,
     * and all three share the same final number.
     */
    override fun provideTabs(): List<TabItem> = listOf(
        TabItem("tab_home", "首页", R.mipmap.ic_tab_home, null, HomeFragment::class.java, -8421505),
        TabItem("tab_tool", "历史记录", R.mipmap.ic_tab_history, null, HistoryFragment::class.java, -8421505),
        TabItem("tab_me", "我的", R.mipmap.ic_tab_me, null, MeFragment::class.java, -8421505),
    )

    // ========== 隐私合规 ==========

    override fun showPrivacyDialog(
        activity: FragmentActivity,
        firstContent: String,
        onAgree: () -> Unit,
        onDisagree: () -> Unit
    ) {
        // The fixed refusal text goes with firstContent, and both callbacks are passed through
        // unchanged.
        PrivacyDialogHelper.showFirstDialog(
            activity, firstContent,
            "您的信任对我们非常重要，若您不同意隐私政策与服务协议条款" +
                "我们将无法为您提供服务",
            onAgree, onDisagree
        )
    }

    /**
     * Whether the dialog is needed is decided wholly by PrivacyDialogHelper.
     */
    override fun needShowPrivacy(): Boolean = PrivacyDialogHelper.needsPrivacyDialog()
}
