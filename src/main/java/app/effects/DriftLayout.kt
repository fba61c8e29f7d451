/*
 * Keeps its single child drifting inside its bounds. After the first layout it starts a
 * three-second animator set that moves the child to the opposite horizontal side and to a random
 * vertical position. Each set's end posts the next one, so the drift loops without stopping. The
 * bound helpers turn the child's layout offsets into translation limits. onLayout enforces the
 * one-child rule and records the child that the other methods dereference.
 */
package app.effects

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Scroller
import kotlin.random.Random

@SuppressLint("ClickableViewAccessibility")
class DriftLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * The only child, assigned in onLayout; every method reads it with !!, so none may run before
     * the first layout.
     */
    private var wrapView: View? = null
    private val scroller = Scroller(context)

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            wrapView!!.translationX = scroller.currX.toFloat()
            wrapView!!.translationY = scroller.currY.toFloat()
            postInvalidate()
        }
    }

    private fun newEffectViewAnimator() {
        val from = wrapView!!.translationX
        // Compares the child's current horizontal center (left + translation + half its width)
        // with this layout's center; e.g. parent 1000 wide, child 200 wide at left 0 with
        // translation 100 gives 200 < 500, so it heads right.
        val to = if (wrapView!!.width / 2 + from + wrapView!!.left < this@DriftLayout.width / 2) {
            getTranslationXRight()
        } else {
            getTranslationXLeft()
        }
        val fromY = wrapView!!.translationY
        val toY = getTranslationYTop() + (getTranslationYBottom() - getTranslationYTop()) * Random.nextFloat()

        val animator1 = ObjectAnimator.ofFloat(wrapView, StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()), from, to)
        val animator2 = ObjectAnimator.ofFloat(wrapView, StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()), fromY, toY)
        val set = AnimatorSet()
        set.duration = 3000

        set.playTogether(animator1, animator2)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}  //重复
            override fun onAnimationStart(animation: Animator) {}   //开始
            override fun onAnimationCancel(animation: Animator) {}   //取消
            override fun onAnimationEnd(animation: Animator) { //结束
                // Posting, rather than calling directly, starts the next leg after this end
                // callback has returned.
                post { newEffectViewAnimator() } //循环漂移
            }
        })
        set.start()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (childCount != 1)
            throw IllegalArgumentException(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Only the first layout, when no child is recorded yet, starts the loop; later layouts
        // just refresh the reference, so two drift loops never run at once.
        val first = wrapView == null
        wrapView = getChildAt(0)
        if (first) post { newEffectViewAnimator() } // the first drift, once the child is known
    }

    /**
     * Translating by minus left puts the child's left edge at the parent's left edge; the right
     * limit, parent width minus child width minus left, puts its right edge at the parent's right
     * edge. The top and bottom limits work the same way.
     */
    private fun getTranslationXLeft(): Float {
        return 0f - wrapView!!.left
    }

    private fun getTranslationXRight(): Float {
        return (this@DriftLayout.width - wrapView!!.width - wrapView!!.left).toFloat()
    }

    private fun getTranslationYTop(): Float {
        return 0f - wrapView!!.top
    }

    private fun getTranslationYBottom(): Float {
        return (this@DriftLayout.height - wrapView!!.height - wrapView!!.top).toFloat()
    }
}
