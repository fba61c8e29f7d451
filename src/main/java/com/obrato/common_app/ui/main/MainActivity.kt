package com.obrato.common_app.ui.main

import ad.facade.HomeAdFragmentLoader
import ad.facade.OpenAdWrapper
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrato.app.R
import com.obrato.common_app.BaseApp
import com.obrato.tabbar.TabBar
import com.obrato.tabbar.TabHolder
import com.solroto.base.base.BaseActivity
import tab.TabItem

/** The launcher: the app's layout with its tabs, behind the privacy consent on a first start. */
class MainActivity : BaseActivity() {
    private val app get() = BaseApp.instance()

    override fun getLayoutId(): Int = app.provideLayoutRes()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.onMainActivityCreated(this)
        if (app.needShowPrivacy()) {
            app.showPrivacyDialog(this, getString(R.string.privacy_first_content),
                onAgree = { app.startSdk(); showTabs() }, onDisagree = { finish() })
        } else {
            showTabs()
            // A cold start with consent given: the launch ad over the main screen; without an ad the tabs stay.
            OpenAdWrapper(this, getString(R.string.placement_splash), findViewById(android.R.id.content), {}, {}).load()
        }
    }

    // Back on the main screen asks first: the exit dialog, whose 退出 moves the task back.
    override fun onBackPressed() = HomeAdFragmentLoader.showAdDialog(this, getString(R.string.placement_banner))

    // The tabs read the SDK config at once, so they come after initSdk().
    private fun showTabs() {
        val tabs = app.provideTabs()
        val tabBar = findViewById<TabBar>(R.id.tab_bar)
        tabBar.setup(supportFragmentManager, R.id.main_container, ::TabItemHolder) { tag ->
            tabs.first { it.tag == tag }.fragmentClass.newInstance()
        }
        tabBar.updateTabs(tabs, false, tabs[0].tag)
    }

    /** A tab: its icon over its title, in the tab's colour, or the selected colour. */
    class TabItemHolder(parent: ViewGroup) : TabHolder(TextView(parent.context).apply {
        gravity = Gravity.CENTER
        (resources.displayMetrics.density * 8).toInt().let { setPadding(0, it, 0, it) }
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }) {
        override fun onBind(data: TabItem) {
            val selected = isSelected(data.tag)
            val color = if (selected) itemView.context.getColor(R.color.tab_selected) else data.textColor
            (itemView as TextView).run {
                text = data.title
                setTextColor(color)
                setCompoundDrawablesWithIntrinsicBounds(0, data.selectedIcon?.takeIf { selected } ?: data.icon, 0, 0)
                compoundDrawables[1]?.mutate()?.setTint(color)
            }
        }
    }
}
