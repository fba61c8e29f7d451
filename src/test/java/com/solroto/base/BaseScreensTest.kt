/*
 * Tests the base screen classes by subclassing each with minimal overrides and driving it under
 * Robolectric: binding activities, fragments and dialogs, view-model screens observing LiveData,
 * loading screens with an action overlay, tab switching, activity results and grayscale
 * registration. Most screens reuse the same error-view binding, and every activity subclass sets
 * an AppCompat theme before calling super.onCreate. withScreens places a fragment in an activity's
 * content and a dialog over it, so one loop can check the activity, fragment and dialog variants
 * against identical expectations.
 */
package com.solroto.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.extras.ResultFragment
import app.fragment.FragmentSwitcher
import app.lifecycle.GrayscaleLifecycle
import app.load.DataResult
import com.gyf.immersionbar.ImmersionBar
import com.obrato.vm_action.databinding.VmErrorViewBinding
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.base.BaseBottomDialogFragment
import com.solroto.base.base.BaseDialogFragment
import com.solroto.base.binding.BindingActivity
import com.solroto.base.binding.BindingDialogFragment
import com.solroto.base.binding.BindingFragment
import com.solroto.base.loading.LoadingActivity
import com.solroto.base.loading.LoadingDialogFragment
import com.solroto.base.loading.LoadingFragment
import com.solroto.base.loading.LoadingViewModel
import com.solroto.base.vm.BaseViewModel
import com.solroto.base.vm.VMActivity
import com.solroto.base.vm.VMDialogFragment
import com.solroto.base.vm.VMFragment
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.navigation.NavigationHost
import ui.navigation.goBack
import ui.navigation.startActivity

/**
 * AppCompat views need an AppCompat theme before the content is created, so the activities below
 * call setTheme ahead of super.onCreate.
 */
const val APP_THEME = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar

/**
 * Gives the binding activity an optional title view through NavigationHost, which the activity
 * places above its binding root.
 */
class HostActivity : BindingActivity<VmErrorViewBinding>(), NavigationHost {
    /**
     * Set on the unstarted instance before setup, so it is already there when onCreate asks for
     * the title view.
     */
    var title: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(APP_THEME)
        super.onCreate(savedInstanceState)
    }

    override fun getTitleView(): View? = title
}

/**
 * Counts status bar setups so a test can check that showing the tab again runs the setup once
 * more.
 */
open class TabFragment : BindingFragment<VmErrorViewBinding>() {
    var setups = 0

    override fun setupImmersion(bar: ImmersionBar?) {
        setups++
    }
}

/**
 * A second class gives the switcher a second, distinct tag.
 */
class OtherTabFragment : TabFragment()

class PlainDialog : BindingDialogFragment<VmErrorViewBinding>()

class BackDialog : BindingDialogFragment<VmErrorViewBinding>() {
    var backs = 0
    /**
     * Not full screen, so this dialog gets a different theme from PlainDialog.
     */
    override fun isFullScreenStyle() = false
    /**
     * Returning true consumes the back key, so the dialog stays open and the counter records each
     * call.
     */
    override fun onBackPressed() = true.also { backs++ }
}

class SheetDialog : BaseBottomDialogFragment() {
    var backs = 0
    /**
     * The bottom sheet base takes a layout id rather than a binding type.
     */
    override fun getLayoutId() = com.obrato.vm_action.R.layout.vm_error_view
    override fun onBackPressed() = true.also { backs++ }
}

/**
 * Tests set these LiveData values directly and read what each screen recorded.
 */
class NoteViewModel : BaseViewModel() {
    val note = MutableLiveData<String>()
    val result = MutableLiveData<DataResult<String>>()
}

class NoteActivity : VMActivity<NoteViewModel, VmErrorViewBinding>() {
    val shown = mutableListOf<String>()
    val vm get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(APP_THEME)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        observeData(viewModel.note) { shown += it }
        // Success appends the data and failure appends the exception's message; the !! assumes
        // every failure here carries a message.
        observeResult(viewModel.result, { shown += it }, { shown += it.message!! })
    }
}

class NoteFragment : VMFragment<NoteViewModel, VmErrorViewBinding>() {
    val shown = mutableListOf<String>()

    override fun initView() {
        // The fragment observes through extension calls but must record the same sequence as the
        // activity and dialog.
        viewModel.note.observeLiveData { shown += it }
        viewModel.result.observeResult({ shown += it }, { shown += it.message!! })
    }
}

class NoteDialog : VMDialogFragment<NoteViewModel, VmErrorViewBinding>() {
    val shown = mutableListOf<String>()
    val vm get() = viewModel

    override fun initViews() {
        observeData(viewModel.note) { shown += it }
        observeResult(viewModel.result, { shown += it }, { shown += it.message!! })
    }
}

class WaitViewModel : LoadingViewModel() {
    /**
     * The delay runs inside withActionLoading, so the overlay should show for exactly that long.
     */
    fun act(millis: Long) = withActionLoading { delay(millis) }
}

class WaitActivity : LoadingActivity<WaitViewModel, VmErrorViewBinding>() {
    val vm get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(APP_THEME)
        super.onCreate(savedInstanceState)
    }
}

class WaitFragment : LoadingFragment<WaitViewModel, VmErrorViewBinding>()

class WaitDialog : LoadingDialogFragment<WaitViewModel, VmErrorViewBinding>() {
    val vm get() = viewModel
}

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {
    /**
     * The title is set on the controller's instance before setup, so onCreate already sees it.
     */
    private fun host(title: View? = null) =
        Robolectric.buildActivity(HostActivity::class.java).also { it.get().title = title }.setup().get()

    /** starts [activityClass] with [fragment] in its content and [dialog] over it */
    private fun <A : FragmentActivity> withScreens(activityClass: Class<A>, fragment: Fragment, dialog: BaseDialogFragment): A {
        val activity = Robolectric.buildActivity(activityClass).setup().get()
        val manager = activity.supportFragmentManager
        // commitNow adds the fragment at once; the dialog's show is queued, and
        // executePendingTransactions makes it present before returning.
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        dialog.showFragment(manager)
        manager.executePendingTransactions()
        return activity
    }

    @Test
    fun activityInflatesItsBindingAndPlacesItsTitleAboveTheContent() {
        val title = TextView(RuntimeEnvironment.getApplication())
        val activity = host(title)
        // The binding activity wraps its content in a LinearLayout: title first, binding root
        // second.
        val column = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        assertSame(title, column.getChildAt(0))
        assertSame(activity.binding.root, column.getChildAt(1))
        val bare = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The placer also works on a plain Activity whose content frame is still empty, inserting
        // the title at index 0 of a new column.
        ixbeRo.TitlePlacer.ABOVE_CONTENT.attachView(bare, TextView(bare).apply { text = "title" }, 0)
        val bareColumn = bare.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        assertEquals("title", (bareColumn.getChildAt(0) as TextView).text) // a content frame with nothing in it yet
    }

    @Test
    fun switchingTabsHidesTheOtherAndSetsUpTheStatusBarOfTheOneShown() {
        val activity = host()
        val manager = activity.supportFragmentManager
        val switcher = FragmentSwitcher(manager, android.R.id.content)
        val tags = listOf(TabFragment::class.java.name, OtherTabFragment::class.java.name)
        // switchTo takes the tag to show and all tags, so it can hide the others; a fragment is
        // found by its tag, which is its class name.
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
        // Showing a hidden tab again runs its status bar setup once more.
        assertEquals(setups + 1, first.setups)
        switcher.removeFragment(tags[0])
        manager.executePendingTransactions()
        // After removal, switching to the same tag again leaves a visible fragment under that tag.
        switcher.switchTo(tags[0], tags)
        manager.executePendingTransactions()
        assertTrue(manager.findFragmentByTag(tags[0])!!.isVisible)
    }

    @Test
    fun dialogShowsItsBindingWithTheFullScreenStyle() {
        val manager = host().supportFragmentManager
        val dialog = PlainDialog()
        dialog.showFragment(manager)
        manager.executePendingTransactions()
        // The full-screen style picks this theme, and the dialog's view is the binding root.
        assertEquals(R.style.l丨, dialog.theme)
        assertSame(dialog.binding.root, dialog.view)
        assertTrue(dialog.requireDialog().isShowing)
    }

    @Test
    fun dialogsShowUnderTheirClassNameAndHandTheBackKeyToTheScreen() {
        val manager = host().supportFragmentManager
        val dialog = BackDialog()
        val sheet = SheetDialog()
        dialog.showFragment(manager)
        sheet.showDialog(manager)
        manager.executePendingTransactions()
        // Turning the full-screen style off gives a different theme.
        assertEquals(R.style.丨i, dialog.theme)
        for (shown in listOf(dialog, sheet)) {
            // Both dialog kinds are added under their class name as tag.
            assertSame(shown, manager.findFragmentByTag(shown.javaClass.name))
            // A DOWN and UP pair is one press: each dialog's onBackPressed runs once and, since it
            // returns true, the dialog stays showing.
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                shown.requireDialog().dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            }
            assertTrue(shown.requireDialog().isShowing)
        }
        assertEquals(listOf(1, 1), listOf(dialog.backs, sheet.backs)) // one press, one call
    }

    @Test
    fun afterTheStateIsSavedOnlyShowAllowingStateLossAddsTheDialog() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val manager = controller.get().supportFragmentManager
        // Takes the activity past onSaveInstanceState, after which ordinary commits are refused.
        controller.pause().stop().saveInstanceState(Bundle())
        // Plain show here adds nothing and the test expects no exception; showAllowingStateLoss
        // still adds its dialog.
        BackDialog().show(manager, "plain")
        val late = BackDialog()
        late.showAllowingStateLoss(manager, "late")
        manager.executePendingTransactions()
        assertNull(manager.findFragmentByTag("plain"))
        assertSame(late, manager.findFragmentByTag("late"))
    }

    @Test
    fun viewModelScreensGetTheirModelFromTheTypeArgumentAndObserveIt() {
        val fragment = NoteFragment()
        val dialog = NoteDialog()
        val activity = withScreens(NoteActivity::class.java, fragment, dialog)
        // Each screen must record note, then the success data, then the failure's message, in that
        // order.
        val screens = listOf(activity.vm to activity.shown, fragment.viewModel to fragment.shown, dialog.vm to dialog.shown)
        for ((vm, shown) in screens) {
            vm.note.value = "note"
            vm.result.value = DataResult.successData("data")
            vm.result.value = DataResult.failure(IOException("offline"))
            assertEquals(listOf("note", "data", "offline"), shown)
        }
    }

    @Test
    fun theActionOverlayShowsWhileTheActionRunsAndGoesAfter() {
        val fragment = WaitFragment()
        val dialog = WaitDialog()
        val activity = withScreens(WaitActivity::class.java, fragment, dialog)
        val manager = activity.supportFragmentManager
        val looper = shadowOf(Looper.getMainLooper())
        // The overlay counts as shown only if a fragment under the loading tag exists and its view
        // is shown.
        val overlayShown = { manager.findFragmentByTag(FragmentActionLoading.getTag())?.view?.isShown == true }
        for (vm in listOf(activity.vm, fragment.viewModel, dialog.vm)) {
            vm.act(1000)
            // idle() runs due tasks without moving the clock, so the 1000 ms action is still
            // running and the overlay is up; one more second ends it.
            looper.idle()
            assertTrue(overlayShown())
            looper.idleFor(Duration.ofSeconds(1))
            assertFalse(overlayShown())
            // A zero-length action finishes within that same idle, so the overlay is not left
            // showing afterwards.
            vm.act(0)
            looper.idle()
            assertFalse(overlayShown())
        }
    }

    @Test
    fun aResultComesBackThroughTheHelperFragmentWhichThenGoes() {
        val activity = host()
        var received: Intent? = null
        // Starts another HostActivity with page = 2 and a result callback; the request goes
        // through a helper fragment in the platform fragment manager.
        activity.startActivity<HostActivity>("page" to 2) { received = it }
        @Suppress("DEPRECATION") val fragments = activity.fragmentManager
        fragments.executePendingTransactions()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(2, started.intent.getIntExtra("page", 0))
        // Delivering RESULT_OK with picked = 7 reaches the callback, and the helper fragment is
        // then removed.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("picked", 7))
        fragments.executePendingTransactions()
        assertEquals(7, received!!.getIntExtra("picked", 0))
        assertNull(fragments.findFragmentByTag(ResultFragment::class.java.name))
        // goBack finishes the activity.
        activity.goBack()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRegisteredAppsNewActivitiesDrawGrey() {
        // Before registration a new activity's decor view has no layer; after it, activities
        // created later get a hardware layer.
        assertEquals(View.LAYER_TYPE_NONE, host().window.decorView.layerType)
        GrayscaleLifecycle.register(RuntimeEnvironment.getApplication())
        assertEquals(View.LAYER_TYPE_HARDWARE, host().window.decorView.layerType)
    }
}
