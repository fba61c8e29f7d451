/*
 * Exercises the widget library under Robolectric with native graphics, driving each widget the way
 * a caller would. The permission dialog is shown through a fragment manager and answered by
 * clicking its buttons, and the progress views and span text receive synthetic touches. Other
 * views are drawn into bitmaps whose pixels are compared, and RecyclerViews are laid out so their
 * decoration offsets can be read. The shared helpers size a view with exact measure specs, send
 * single-pointer motion events and advance the main looper by half a second so posted work and
 * fragment transactions settle.
 */
package com.obrato.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.effects.WithdrawBalanceView
import com.obrato.widget.decoration.GridDecoration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import span.touch.LinkTouchMethod
import span.touch.ScrollTouchMethod
import span.touch.TouchSpanListener
import widget.TouchSpanHitView
import java.time.Duration

/** A list adapter of [count] blank rows [height] px high. */
internal fun blankRows(count: Int, height: Int) = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Each row is a bare View with full-width layout params (-1 is MATCH_PARENT) and the given
    // height; binding does nothing because the rows hold no content.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, height) }) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    override fun getItemCount() = count
}

/** The widget library, each part used as a caller would (nothing in the app uses them yet). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own Host already
     * taken through create, start and resume.
     */
    private val activity = Robolectric.buildActivity(Host::class.java).setup().get()

    /**
     * Collects the results the dialog reports when it is shown straight from the activity's
     * manager, in the order they arrive.
     */
    class Host : AppCompatActivity(), PermissionUsageDialog.ResultCallback {
        val results = ArrayList<Boolean>()
        override fun onResult(result: Boolean) { results += result }
    }

    /**
     * Hosts the dialog in its child fragment manager; the second test checks that the result lands
     * here and not in the activity.
     */
    class Parent : Fragment(), PermissionUsageDialog.ResultCallback {
        val results = ArrayList<Boolean>()
        override fun onResult(result: Boolean) { results += result }
    }

    /**
     * Moves the paused main looper clock ahead 500 ms, running due tasks such as fragment
     * transactions, dialog dismissal and the end of the sprite test's sound.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * 1 shl 30 is the EXACTLY measure mode, so measuring with 200 or (1 shl 30) forces exactly 200
     * px; laying out at the origin makes width and height match those sizes.
     */
    private fun <V : View> V.sized(w: Int, h: Int) = apply { measure(w or (1 shl 30), h or (1 shl 30)); layout(0, 0, w, h) }

    /**
     * Down time is 0 and event time is now; the test does not recycle the event, and the returned
     * value is whether the view consumed it.
     */
    private fun View.touch(action: Int, x: Float, y: Float) =
        dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))

    /**
     * Uses the view's current size, so the view must already be laid out; a zero width would make
     * createBitmap throw.
     */
    private fun View.drawn() = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    /**
     * Searches the activity's fragments and one level of their child managers, so the dialog is
     * found whether the activity or a Parent showed it; single() fails on none or more than one.
     */
    private fun shownDialog(): PermissionUsageDialog =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<PermissionUsageDialog>().single()

    @Test
    fun permissionDialogReportsToTheActivityAndBlocksBack() {
        PermissionUsageDialog.show(activity.supportFragmentManager, "标题", "说明")
        idle()
        val dialog = shownDialog()
        // title and message share a hidden key: both show the message
        assertEquals("说明", dialog.binding.tvDesc.text.toString())
        // The dialog window must use the library's DialogAnimation style.
        assertEquals(R.style.DialogAnimation, dialog.dialog!!.window!!.attributes.windowAnimations)
        // A back key on the dialog leaves it showing, so back cannot dismiss it.
        dialog.dialog!!.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        assertTrue(dialog.dialog!!.isShowing)
        // OK reports true to the Host and closes the dialog, which is either gone or no longer
        // showing after idle().
        dialog.binding.tvOk.performClick()
        idle()
        assertEquals(listOf(true), (activity as Host).results)
        assertNull(dialog.dialog?.takeIf { it.isShowing })
    }

    @Test
    fun permissionDialogReportsToItsParentFirstAndThrowsWithoutACallback() {
        val parent = Parent()
        activity.supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()
        PermissionUsageDialog.show(parent.childFragmentManager, "", "")
        idle()
        // Cancel reports false to the parent fragment, and the activity, though it is also a
        // callback, receives nothing.
        shownDialog().binding.tvCancel.performClick()
        assertEquals(listOf(false), parent.results)
        assertEquals(emptyList<Boolean>(), (activity as Host).results)

        // A plain AppCompatActivity has no parent fragment or activity callback, so clicking OK on
        // a dialog it hosts must throw.
        val plain = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PermissionUsageDialog.show(plain.supportFragmentManager, "", "")
        idle()
        val orphan = plain.supportFragmentManager.fragments.filterIsInstance<PermissionUsageDialog>().single()
        assertThrows(Exception::class.java) { orphan.binding.tvOk.performClick() }
    }

    @Test
    fun slideProgressViewDragsItsProgressEitherWayAndStaysInRange() {
        val seen = ArrayList<Pair<Int, Boolean>>()
        val bar = SlideProgressView(activity).sized(200, 20)
        // The listener gets the new progress and whether a touch caused it.
        bar.setProgressListener { p, user -> seen += p to user }
        bar.touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        // Trace: down at x 10, moves to 11.5, 16 and 16.5 give progress 1, then 3, then no report,
        // so the listener sees exactly (1, true) and (3, true).
        bar.touch(MotionEvent.ACTION_MOVE, 11.5f, 10f) // 1..2px: one step
        bar.touch(MotionEvent.ACTION_MOVE, 16f, 10f) // more: two steps
        bar.touch(MotionEvent.ACTION_MOVE, 16.5f, 10f) // under 1px: none
        assertEquals(listOf(1 to true, 3 to true), seen)
        // In orientation 1 vertical movement counts and moving up raises progress: y from 10 to 5
        // takes it from 3 to 5.
        bar.orientation = 1
        bar.touch(MotionEvent.ACTION_MOVE, 16.5f, 5f) // upwards
        assertEquals(5, bar.getProgress())
        // A programmatic set reports (99, false) to the listener.
        bar.setProgress(99)
        // Moving up another 5 px would push 99 past 100, so the move is dropped and progress stays
        // 99 with no new report.
        bar.touch(MotionEvent.ACTION_MOVE, 16.5f, 0f) // past 100: ignored
        assertEquals(99, bar.getProgress())
        assertEquals(99 to false, seen.last())
    }

    @Test
    fun arcProgressViewClampsTo0Through100() {
        val arc = ArcProgressView(activity).sized(100, 100)
        // Sets progress and renders a fresh 100 by 100 bitmap, so two calls can be compared pixel
        // by pixel.
        fun at(p: Int) = arc.apply { setProgress(p) }.drawn()
        // Out-of-range values draw the same as the nearest bound, and 100 differs from 0, so
        // progress does change the drawing.
        assertTrue(at(150).sameAs(at(100)))
        assertTrue(at(-5).sameAs(at(0)))
        assertFalse(at(100).sameAs(at(0)))
    }

    @Test
    fun arcEdgeViewAndMarqueeTextView() {
        // Supplies an opaque red fill through an attribute set; the pixel near the right edge is
        // filled while the top-left corner stays transparent.
        val attrs = Robolectric.buildAttributeSet().addAttribute(com.zennerel.force.R.attr.fillColor, "#FFFF0000").build()
        val edge = ArcEdgeView(activity, attrs).sized(100, 40).drawn()
        assertEquals(Color.RED, edge.getPixel(90, 20))
        assertEquals(Color.TRANSPARENT, edge.getPixel(1, 1))
        val marquee = MarqueeTextView(activity)
        // The marquee view is focused from construction, so it scrolls without the caller
        // requesting focus, and it is kept to one line.
        assertTrue(marquee.isFocused)
        assertEquals(TextUtils.TruncateAt.MARQUEE, marquee.ellipsize)
        assertEquals(1, marquee.maxLines)
    }

    @Test
    fun spriteViewScoresATapOnAFallingSprite() {
        val players = ArrayList<ShadowMediaPlayer>()
        // Every sound reports a 100 ms length with no preparation delay, and each MediaPlayer
        // shadow is collected so its state can be checked.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        var hits = 0
        val game = SpriteView(activity).sized(100, 100)
        // The callback counts hits alongside the view's own score.
        game.configure(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) { hits++ }
        game.start()
        idle()
        game.drawn()
        // The tap comes after the game has run for one idle period and a draw pass, and the view
        // consumes it.
        assertTrue(game.touch(MotionEvent.ACTION_DOWN, 99f, 50f))
        assertEquals(1, game.score)
        assertEquals(1, hits)
        // A hit creates exactly one player and starts its sound; after the next 500 ms, well past
        // its 100 ms length, that player is released.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
        idle()
        assertEquals(ShadowMediaPlayer.State.END, players.single().state) // released once the sound ends
        game.reset()
        assertFalse(game.running)
    }

    @Test
    fun gridDecorationSharesTheGapsOnGridAndStaggeredGrid() {
        // Builds a RecyclerView with a GridDecoration(10, 12) and five 30 px rows, lays it out at
        // 300 by 600 so every child exists, and reads each child's combined decoration offsets.
        fun offsets(manager: RecyclerView.LayoutManager): List<Rect> {
            val list = RecyclerView(activity)
            list.layoutManager = manager
            list.addItemDecoration(GridDecoration(10, 12))
            list.adapter = blankRows(5, 30)
            list.sized(300, 600)
            return (0 until 5).map { Rect().also { r -> manager.calculateItemDecorationsForChild(list.getChildAt(it), r) } }
        }
        // Expected gaps for three columns: adjacent columns sum to 12 px (8 + 4, 4 + 8) and each
        // column's left plus right is 8 px; rows get 10 px below except the last row (items 3 and
        // 4), which gets 0.
        val gaps = listOf(Rect(0, 0, 8, 10), Rect(4, 0, 4, 10), Rect(8, 0, 0, 10), Rect(0, 0, 8, 0), Rect(4, 0, 4, 0))
        assertEquals(gaps, offsets(GridLayoutManager(activity, 3)))
        assertEquals(gaps, offsets(StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)))
    }

    @Test
    fun withdrawBindingAndCommonSettingsWithoutLogo() {
        // Setting the balance writes it into the balance text, and the withdraw label is already
        // filled in.
        val withdraw = WithdrawBalanceView(activity).apply { balance = "8.80" }
        assertEquals("8.80", withdraw.binding.tvBalance.text.toString())
        assertTrue(withdraw.binding.tvWithdraw.text.isNotEmpty())
        val settings = CommonSettings(activity)
        settings.hideLogoAndAppName()
        assertEquals(View.GONE, settings.binding.ivLogo.visibility)
        assertEquals(View.GONE, settings.binding.tvAppName.visibility)
    }

    /**
     * Records the last hit state a touch movement method reports to the text view.
     */
    class HitText(context: android.content.Context) : TextView(context), TouchSpanHitView {
        var hit: Boolean? = null
        override fun setTouchSpanHit(hit: Boolean) { this.hit = hit }
    }

    @Test
    fun spanTouchMethodsPressAndClickTheTouchedSpan() {
        // The link and the scroll movement methods must behave the same with the same script.
        for (method in listOf(LinkTouchMethod.getInstance(), ScrollTouchMethod.getInstance())) {
            val events = ArrayList<String>()
            val span = object : TouchSpanListener {
                override fun setSpanPressed(pressed: Boolean) { events += "pressed $pressed" }
                override fun onClick(widget: View) { events += "click" }
            }
            val text = HitText(activity).apply { layoutParams = ViewGroup.LayoutParams(600, 100) }
            text.movementMethod = method
            // The span covers characters 0 to 8, the words "tap here".
            text.text = SpannableString("tap here or not").apply { setSpan(span, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            text.sized(600, 100)
            // The x of character 2 lies inside the span, so DOWN there reports a hit and UP
            // unpresses the span and then clicks it.
            val x = text.layout.getPrimaryHorizontal(2)
            text.touch(MotionEvent.ACTION_DOWN, x, 5f)
            assertEquals(true, text.hit)
            text.touch(MotionEvent.ACTION_UP, x, 5f)
            assertEquals(listOf("pressed true", "pressed false", "click"), events)
            // Character 12 lies in "not", outside the span, so the view is told it was not hit.
            text.touch(MotionEvent.ACTION_DOWN, text.layout.getPrimaryHorizontal(12), 5f)
            assertEquals(false, text.hit)
        }
    }
}
