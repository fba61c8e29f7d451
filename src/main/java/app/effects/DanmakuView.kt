/*
 * Scrolls a stream of views horizontally across this frame layout, adding one new view per
 * interval. start resets everything, stores the ViewProvider and posts a delayed main-thread
 * message. Each message asks the provider for the view at a rising index, adds it at a fixed or
 * random top margin, animates it across and then reposts itself. Running animators are kept in a
 * map keyed by view hash code so pause, resume and clearComments can reach them, and the paused
 * flag stops new views while hidden.
 */
package app.effects

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class DanmakuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The end listener removes entries, but cancel does not remove them, so clearComments also
     * clears the map itself.
     */
    private val animators: ConcurrentHashMap<Int, ObjectAnimator> = ConcurrentHashMap()
    private var adapter: ViewProvider? = null
    var commentDiff: Long = 1000L
    var commentDuration: Long = 3000L

    private val messageWhat: Int = 1001
    private var paused = false
    var mTopMargin: Int = -1

    // Shows the next comment and schedules the following one after commentDiff
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            showComment(index)
            // Wraps to 0 rather than overflowing into negative indices passed to the provider.
            index = if (index == Int.MAX_VALUE) 0 else index + 1
            sendEmptyMessageDelayed(messageWhat, commentDiff)
        }
    }

    private var index = 0

    fun clearComments() {
        handler.removeCallbacksAndMessages(null)
        // Set so that a message already being handled shows nothing; start clears it again.
        paused = true
        for (animator in animators.values) {
            animator.cancel()
        }
        removeAllViews()
        animators.clear()
        adapter = null
    }

    fun start(adapter: ViewProvider, commentDiff: Long = 2000, commentDuration: Long = 5000, topMargin: Int = -1) {
        // Clearing first means a second start drops earlier views and queued messages rather than
        // running two schedules at once.
        clearComments()
        this.adapter = adapter
        this.commentDiff = commentDiff
        this.commentDuration = commentDuration
        paused = false
        index = 0
        mTopMargin = topMargin
        // The first view appears only after one commentDiff, not immediately.
        handler.sendEmptyMessageDelayed(messageWhat, commentDiff)
    }

    private fun showComment(index: Int) {
        if (paused) return
        val view = adapter?.getView(index)
            ?: throw Exception(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Unspecified measure spec carrying a large size hint
        view.measure(536870911, 536870911)
        val width = view.measuredWidth
        val height = view.measuredHeight
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only a positive margin is used as given; the default -1 or 0 picks a random row. For
        // example, a view 40 high in a layout 300 high gets a margin in 0 until 260, and a view
        // taller than the layout gets margin 0.
        if (mTopMargin > 0) {
            layoutParams.topMargin = mTopMargin
        } else {
            layoutParams.topMargin = Random.nextInt(0, (this.height - height).coerceAtLeast(1))
        }
        addView(view, layoutParams)
        val translationX = ObjectAnimator.ofFloat(
            view,
            StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            this.width.toFloat(),
            -width.toFloat()
        )
        translationX.duration = commentDuration
        translationX.interpolator = LinearInterpolator()
        translationX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                removeView(view)
                animators.remove(view.hashCode())
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        translationX.start()
        animators[view.hashCode()] = translationX
    }

    interface ViewProvider {
        fun getView(index: Int): View
    }

    /**
     * Hiding the window pauses scrolling and showing it resumes.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            resume()
        } else {
            pause()
        }
    }

    fun resume() {
        paused = false
        // The hasMessages check avoids a second schedule when already running, and a null adapter
        // after clearComments prevents any restart.
        if (adapter != null && !handler.hasMessages(messageWhat)) handler.sendEmptyMessageDelayed(messageWhat, commentDiff)
        for (animator in animators.values) {
            animator.resume()
        }
    }

    /**
     * Views and animators are kept, so resume continues them from where they stopped.
     */
    fun pause() {
        paused = true
        handler.removeMessages(messageWhat)
        for (animator in animators.values) {
            animator.pause()
        }
    }

}
