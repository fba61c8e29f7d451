package com.solroto.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.fragment.FragmentSwitcher
import com.gyf.immersionbar.ImmersionBar
import com.obrato.vm_action.databinding.VmErrorViewBinding
import com.solroto.base.binding.BindingActivity
import com.solroto.base.binding.BindingDialogFragment
import com.solroto.base.binding.BindingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

class HostActivity : BindingActivity<VmErrorViewBinding>() {
    var title: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun getLoadingView(): View? = title
}

open class TabFragment : BindingFragment<VmErrorViewBinding>() {
    var setups = 0

    override fun setupImmersion(bar: ImmersionBar?) {
        setups++
    }
}

class OtherTabFragment : TabFragment()

class PlainDialog : BindingDialogFragment<VmErrorViewBinding>()

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {
    private fun host(title: View? = null) =
        Robolectric.buildActivity(HostActivity::class.java).also { it.get().title = title }.setup().get()

    @Test
    fun activityInflatesItsBindingAndPlacesItsTitleAboveTheContent() {
        val title = TextView(RuntimeEnvironment.getApplication())
        val activity = host(title)
        val column = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        assertSame(title, column.getChildAt(0))
        assertSame(activity.binding.root, column.getChildAt(1))
    }

    @Test
    fun switchingTabsHidesTheOtherAndSetsUpTheStatusBarOfTheOneShown() {
        val activity = host()
        val manager = activity.supportFragmentManager
        val switcher = FragmentSwitcher(manager, android.R.id.content)
        val tags = listOf(TabFragment::class.java.name, OtherTabFragment::class.java.name)
        switcher.switchTo(tags[0], tags)
        manager.executePendingTransactions()
        val first = manager.findFragmentByTag(tags[0]) as TabFragment
        switcher.switchTo(tags[1], tags)
        manager.executePendingTransactions()
        assertTrue(first.isHidden)
        val setups = first.setups
        switcher.switchTo(tags[0], tags)
        manager.executePendingTransactions()
        assertTrue(manager.findFragmentByTag(tags[1])!!.isHidden)
        assertEquals(false, first.isHidden)
        assertEquals(setups + 1, first.setups)
    }

    @Test
    fun dialogShowsItsBindingWithTheFullScreenStyle() {
        val manager = host().supportFragmentManager
        val dialog = PlainDialog()
        dialog.showFragment(manager)
        manager.executePendingTransactions()
        assertEquals(R.style.l丨, dialog.theme)
        assertSame(dialog.binding.root, dialog.view)
        assertTrue(dialog.requireDialog().isShowing)
    }
}
