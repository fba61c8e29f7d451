/*
 * Attaches throttled or debounced click listeners to views and sends tracking events. Throttling
 * stores the last accepted click time in a view tag and drops clicks inside the wait. Debouncing
 * keeps one DebounceTask per view in another tag and reposts it on every click, so the block runs
 * once clicks have stopped for the wait.
 */
package app.view

import track.TrackBuilder
import track.ViewTracker

import android.os.SystemClock
import android.view.View

import com.zennerel.force.R

inline fun View.trackView(increment: Boolean = false, block: TrackBuilder.() -> Unit) {
    val builder = TrackBuilder.obtain()
    if (increment) {
        val tag = getTag(R.id.li1Ill)
        if (tag is String) {
            builder.setTag(tag)
        }
    }
    builder.block()
    ViewTracker.track(this, builder)
    builder.recycle()
}

fun View.trackClick() = ViewTracker.trackClick(this, "")

fun View.setThrottleClick(wait: Long = 200, block: (view: View) -> Unit) {
    setOnClickListener(throttleClickListener(wait, block))
}

fun throttleClickListener(wait: Long = 200, block: (view: View) -> Unit) = View.OnClickListener { view ->
    throttleClick(wait, block, view)
}

fun View.setDebounceClick(wait: Long = 200, block: (view: View) -> Unit) {
    setOnClickListener(debounceClickListener(wait, block))
}

fun debounceClickListener(wait: Long = 200, block: (view: View) -> Unit) = View.OnClickListener { view ->
    debounceClick(block, wait, view)
}

//距上次响应超过 delay 毫秒才执行
private fun throttleClick(
    delay: Long,
    block: (view: View) -> Unit,
    view: View
) {
    val tag = view.getTag(R.id.III1111l)
    val lastClick = if (tag is Long) tag else null
    val currentTime = SystemClock.uptimeMillis()
    // Example: with a last click at 1000 and a wait of 200, a click at 1150 is dropped and one at
    // 1201 runs.
    if (currentTime - (lastClick ?: 0L) > delay) {
        view.setTag(R.id.III1111l, currentTime)
        block.invoke(view)
    }
}

//每次点击重新计时, 停止点击 delay 毫秒后执行一次
private fun debounceClick(
    block: (view: View) -> Unit,
    delay: Long,
    view: View
) {
    var task = view.getTag(R.id.Iiii丨) as? DebounceTask
    if (task == null) {
        task = DebounceTask(view, block)
        view.setTag(R.id.Iiii丨, task)
    } else {
        // The latest listener's block replaces the old one, so it is the block that runs when the
        // task fires.
        task.block = block
    }

    // Removing the task before posting it restarts the delay, so only the last click in a burst
    // runs the block.
    view.removeCallbacks(task)
    view.postDelayed(task, delay)
}
