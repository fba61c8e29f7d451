/*
 * Tests the load-state pages: stateful pages switching between loading, content and error views
 * and retrying from the error text, and paged LCE lists that fetch the next page when the list end
 * shows, stop after the last page and restart on refresh. A multi-binder adapter is also checked.
 * The view models load with coroutine delays and throw IOException to fail, and the main looper
 * clock is advanced by hand so each state can be observed between steps.
 */
package com.solroto.base

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseViewBindingBinder
import app.errorview.TransitionHost
import app.expand.ExpandState
import app.list.update
import app.load.LoadConfig
import app.load.PageRequest
import app.model.ToggleNode
import app.model.TreeNode
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.obrato.adapter.AppAdapter
import com.obrato.vm_action.databinding.VmErrorViewBinding
import com.solroto.base.binding.BindingActivity
import com.solroto.base.lce.LceActivity
import com.solroto.base.lce.LceFragment
import com.solroto.base.lce.LceViewModel
import com.solroto.base.stateful.StatefulActivity
import com.solroto.base.stateful.StatefulFragment
import com.solroto.base.stateful.StatefulViewModel
import com.zennerel.force.databinding.ActivityHistoryBinding
import com.zennerel.force.databinding.LvItemHistoryBinding
import com.zennerel.force.databinding.LvItemHotBrandBinding
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Read by WordsViewModel after its delay on every load; it is global, so its value carries over
 * between tests in the same process.
 */
var offline = false

class WordsViewModel : StatefulViewModel<String>() {
    override suspend fun loadData(config: LoadConfig): String {
        // The 1000 ms delay leaves time to observe the loading view before the result or the
        // failure arrives.
        delay(1000)
        if (offline) throw IOException("offline")
        return "words"
    }
}

class WordsActivity : StatefulActivity<WordsViewModel, VmErrorViewBinding, String>() {
    var words: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(APP_THEME)
        super.onCreate(savedInstanceState)
    }

    override fun renderData(data: String?) {
        words = data
    }
}

class WordsFragment : StatefulFragment<WordsViewModel, VmErrorViewBinding, String>() {
    var words: String? = null

    override fun renderData(data: String?) {
        words = data
    }
}

/** Pages of 20 words; page 3 is the last, with 5; a page asked for while [failing] fails once. */
class PagesViewModel : LceViewModel() {
    val asked = mutableListOf<Int>()
    var failing = false

    /**
     * Records the page before any failure, so a failed request still shows in asked; the failing
     * flag clears after one throw.
     */
    override suspend fun loadPageData(config: PageRequest): List<Any> {
        val page = config.page()
        asked += page
        if (failing) throw IOException("offline").also { failing = false }
        // Marks the next page and whether this is the last one: page 3 is last.
        update(getPagingModel(), page + 1, page == 3)
        yield()
        // Items are named "page-index": 20 per page (the page size), but 5 on page 3, so three
        // pages give 20 + 20 + 5 = 45.
        return List(if (page == 3) 5 else config.pageSize) { "$page-$it" }
    }
}

class WordBinder : BaseViewBindingBinder<String, LvItemHotBrandBinding>() {
    override fun convert(holder: BinderVBHolder<LvItemHotBrandBinding>, data: String) {
        holder.viewBinding.brandTv.text = data
    }
}

class PagesActivity : LceActivity<PagesViewModel, ActivityHistoryBinding>() {
    val vm get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(APP_THEME)
        super.onCreate(savedInstanceState)
    }

    override fun getRecyclerView() = binding.recyclerView

    override fun setupAdapter(adapter: AppAdapter) {
        adapter.addItemBinder(String::class.java, WordBinder())
    }
}

class PagesFragment : LceFragment<PagesViewModel, ActivityHistoryBinding>() {
    override fun getRecyclerView() = binding.recyclerView

    override fun setupAdapter(adapter: AppAdapter) {
        adapter.addItemBinder(String::class.java, WordBinder())
    }
}

/**
 * Always expanded and childless, so groups and leaves sit in one flat list.
 */
class Group(val title: String) : ToggleNode(), ExpandState {
    override fun getChildren(): List<TreeNode>? = null
    override fun isExpanded() = true
}

class Leaf(val name: String) : TreeNode() {
    override fun getChildren(): List<TreeNode>? = null
}

class GroupBinder : BaseViewBindingBinder<Group, LvItemHotBrandBinding>() {
    override fun convert(holder: BinderVBHolder<LvItemHotBrandBinding>, data: Group) {
        holder.viewBinding.brandTv.text = data.title
    }
}

class LeafBinder : BaseViewBindingBinder<Leaf, LvItemHistoryBinding>() {
    override fun convert(holder: BinderVBHolder<LvItemHistoryBinding>, data: Leaf) {
        holder.viewBinding.nameTv.text = data.name
    }
}

class NodesActivity : BindingActivity<ActivityHistoryBinding>() {
    val leaves = LeafBinder()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(APP_THEME)
        super.onCreate(savedInstanceState)
        // Builds the adapter with one binder per item class; the leaf binder is kept so the test
        // can read its adapter factory.
        binding.recyclerView.adapter = createAdapter {
            addItemBinder(Group::class.java, GroupBinder())
            addItemBinder(Leaf::class.java, leaves)
            setList(listOf(Group("Remotes"), Leaf("TV"), Leaf("Fan")))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class ListPagesTest {
    private val looper = shadowOf(Looper.getMainLooper())

    private fun idle(millis: Long) = looper.idleFor(Duration.ofMillis(millis))

    /** which of loading, content and error show */
    private fun showing(page: TransitionHost) =
        listOf(page.loadingView, page.contentView, page.errorView).map { it.visibility == View.VISIBLE }

    @Test
    fun aStatefulPageLoadsFirstShowsItsErrorAndRetriesOnATap() {
        // Both pages start their first load while offline, so after 2 s each shows its error.
        offline = true
        val activity = Robolectric.buildActivity(WordsActivity::class.java).setup().get()
        val fragment = WordsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle(10)
        val pages = listOf<Pair<TransitionHost, () -> String?>>(activity to { activity.words }, fragment to { fragment.words })
        for ((page, _) in pages) assertEquals(listOf(true, false, false), showing(page))
        idle(2000)
        offline = false
        for ((page, words) in pages) {
            assertEquals(listOf(false, false, true), showing(page))
            // Tapping the error text retries: loading shows at once, and 2 s later content shows
            // with the loaded words.
            page.errorView.findViewById<TextView>(com.obrato.vm_action.R.id.tv_error).performClick()
            idle(10)
            assertEquals(listOf(true, false, false), showing(page))
            idle(2000)
            assertEquals(listOf(false, true, false), showing(page))
            assertEquals("words", words())
        }
    }

    @Test
    fun anLcePageLoadsMoreAtTheEndStopsAfterTheLastPageAndRefreshes() {
        val activity = Robolectric.buildActivity(PagesActivity::class.java).setup().get()
        val fragment = PagesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the same script on the activity's list and the fragment's list; the refresh below
        // picks the page that owns the current list.
        for ((vm, list) in listOf(activity.vm to activity.binding.recyclerView, fragment.viewModel to fragment.binding.recyclerView)) {
            fun scrollToEnd() {
                // Scrolling to the top first makes the end come into view anew, which triggers the
                // next load.
                list.scrollToPosition(0)
                idle(100)
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                idle(100)
            }
            idle(100)
            assertEquals(listOf(1) to 20, vm.asked.toList() to list.adapter!!.itemCount)
            scrollToEnd()
            assertEquals(listOf(1, 2) to 40, vm.asked.toList() to list.adapter!!.itemCount)
            scrollToEnd()
            scrollToEnd()
            // Trace: page 1 gives 20 items, the first scroll loads page 2 (40), the next loads
            // page 3 (45), and the last asks nothing because page 3 was last.
            assertEquals(listOf(1, 2, 3) to 45, vm.asked.toList() to list.adapter!!.itemCount)
            (if (list === activity.binding.recyclerView) activity else fragment as TransitionHost).onRefresh()
            idle(100)
            // Refresh asks for page 1 again and replaces the list, back to 20; the next scroll
            // loads page 2 again (40).
            assertEquals(listOf(1, 2, 3, 1) to 20, vm.asked.toList() to list.adapter!!.itemCount)
            scrollToEnd()
            assertEquals(listOf(1, 2, 3, 1, 2) to 40, vm.asked.toList() to list.adapter!!.itemCount)
        }
    }

    @Test
    fun aFailedPageIsAskedForAgainWhenTheListEndShowsAgain() {
        val activity = Robolectric.buildActivity(PagesActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        idle(100)
        activity.vm.failing = true
        // Trace: attempt 1 asks for page 2, which throws and clears failing; attempt 2 shows the
        // end again and asks for page 2, which succeeds, so asked is 1, 2, 2 and the list holds
        // 40.
        for (attempt in 1..2) {
            list.scrollToPosition(0)
            idle(100)
            list.scrollToPosition(19)
            idle(100)
        }
        assertEquals(listOf(1, 2, 2) to 40, activity.vm.asked.toList() to list.adapter!!.itemCount)
    }

    @Test
    fun itemsOfTwoClassesBindThroughTheirBinders() {
        val activity = Robolectric.buildActivity(NodesActivity::class.java).setup().get()
        val list: RecyclerView = activity.binding.recyclerView
        idle(10)
        // Groups bind into brand_tv and leaves into name_tv, so each child has one or the other.
        val texts = (0 until list.childCount).map {
            (list.getChildAt(it).findViewById<TextView>(com.zennerel.force.R.id.brand_tv)
                ?: list.getChildAt(it).findViewById(com.zennerel.force.R.id.name_tv)).text.toString()
        }
        assertEquals(listOf("Remotes", "TV", "Fan"), texts)
        // A binder added through createAdapter reports the activity as its adapter factory.
        assertSame(activity, activity.leaves.adapterFactory)
    }
}
