/*
 * Exercises extension functions on fragments, ImageView, RecyclerView and ViewPager, plus the web
 * view factory and ScrollWebView, all inside an AppCompatActivity. idle advances the main looper's
 * clock. shown sets a view as the content at a fixed size and idles so it gets laid out. waitFor
 * polls a condition for up to 250 rounds of a 20 ms sleep plus a 20 ms idle, and fails if the
 * condition never holds.
 */
package com.obrato.extension

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.webview.ScrollWebView
import app.webview.WebViewFactory
import app.webview.WebViewHost
import com.obrato.widget.blankRows
import com.zennerel.force.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The extensions and web view helpers, used as a caller would (nothing in the app calls them yet). */
@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <V : View> V.shown(w: Int, h: Int) = apply { activity.setContentView(this, ViewGroup.LayoutParams(w, h)); idle() }

    // Glide reads a URL on its own threads, then posts the result
    private fun waitFor(done: () -> Boolean) {
        // A real sleep and a looper idle alternate here. Loading threads need real time to work,
        // while their results only arrive once the looper runs what they posted.
        for (i in 1..250) if (done()) return else { Thread.sleep(20); idle(20) }
        assertTrue(done())
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun awaitFragmentDetachedResumesOnceTheDialogGoes() {
        val dialog = DialogFragment()
        dialog.show(activity.supportFragmentManager, "d")
        idle()
        var detached = false
        // Dispatchers.Unconfined runs the coroutine on this thread until its first suspension. So
        // detached stays false only because awaitFragmentDetached suspends while the dialog is
        // still attached.
        GlobalScope.launch(Dispatchers.Unconfined) { dialog.awaitFragmentDetached(activity.supportFragmentManager); detached = true }
        assertFalse(detached)
        dialog.dismiss()
        // Dismissing and idling detaches the fragment, which resumes the coroutine on this thread.
        idle()
        assertTrue(detached)
    }

    @Test
    fun loadImageShowsThePlaceholderThenTheImageOrTheError() {
        val image = ImageView(activity).shown(40, 40)
        // The URL points to no file, so the placeholder shows first and the error drawable has to
        // replace it.
        image.loadImage("file:///nowhere.png", errorResId = R.mipmap.ic_fan, placeholderResId = R.mipmap.ic_tv)
        assertEquals(R.mipmap.ic_tv, shadowOf(image.drawable).createdFromResId)
        waitFor { shadowOf(image.drawable).createdFromResId == R.mipmap.ic_fan }
        // The file holds a single byte. The test only expects the resulting bitmap to be recorded
        // as created from a stream.
        val file = File.createTempFile("img", ".png").apply { writeBytes(byteArrayOf(1)) }
        image.loadImage(file.toURI().toString(), crossFade = true)
        // the new request first clears the view
        waitFor { image.drawable != null }
        waitFor { shadowOf((image.drawable as BitmapDrawable).bitmap).createdFromStream != null }
    }

    @Test
    fun recyclerViewKnowsItsEndsAndScrollsToAPosition() {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // blankRows supplies enough rows that the list starts at the top without also being at the
        // bottom.
        list.adapter = blankRows(30, 50)
        list.shown(200, 200)
        assertTrue(list.isAtTop())
        assertFalse(list.isAtBottom())
        var stopped = false
        // Scrolling to the last position reaches the bottom, and the callback fires once scrolling
        // stops within 5000 ms of looper time.
        list.scrollToPositionWithSnap(29) { stopped = true }
        idle(5000)
        assertTrue(stopped)
        assertTrue(list.isAtBottom())
        assertFalse(list.isAtTop())
    }

    @Test
    fun viewPagerReportsTheSelectedPage() {
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int) = View(activity).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        pager.shown(200, 200)
        val selected = ArrayList<Int>()
        pager.setOnPageSelectedListener { selected += it }
        // A jump without smooth scrolling still reports the new page, exactly once.
        pager.setCurrentItem(2, false)
        assertEquals(listOf(2), selected)
    }

    @Test
    fun dWebViewJoinsItsHostAndScrollWebViewReportsScrolls() {
        val host = object : WebViewHost { override val container = FrameLayout(activity) }
        // The factory adds the new web view to the host's container and turns on JavaScript and a
        // chrome client.
        val web = WebViewFactory.createDWebView(host)
        assertSame(host.container, web.parent)
        assertTrue(web.settings.javaScriptEnabled)
        assertNotNull(shadowOf(web).webChromeClient)
        val scrolls = ArrayList<List<Int>>()
        val scroll = ScrollWebView(activity)
        scroll.onScrollChanged = { l, t, oldl, oldt -> scrolls += listOf(l, t, oldl, oldt) }
        // The callback receives the new left and top followed by the old ones.
        scroll.scrollTo(0, 40)
        assertEquals(listOf(listOf(0, 40, 0, 0)), scrolls)
    }
}
