// Stand-in for the SideBar library's SideBarLayout (com.lzj.sidebar), served only outside the Maven registry:
// an A–Z index that reports the touched letter and highlights the letter the list shows.
package com.lzj.sidebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

class SideBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val letters = ('A'..'Z').map { it.toString() }
    private var selected: String? = null
    private var touched: String? = null
    private var listener: ((String) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    /** the listener told the letter the user touches */
    fun setSideBarLayout(listener: (String) -> Unit) {
        this.listener = listener
    }

    /** highlights the letter of the list's first visible item */
    fun setSelectedLetter(letter: String) {
        if (letter == selected) return
        selected = letter
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cell = height.toFloat() / letters.size
        val baseline = cell / 2 - (paint.ascent() + paint.descent()) / 2
        letters.forEachIndexed { i, letter ->
            paint.color = if (letter == selected) Color.rgb(0x1E, 0x88, 0xE5) else Color.DKGRAY
            paint.isFakeBoldText = letter == selected
            canvas.drawText(letter, width / 2f, cell * i + baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return true
        val letter = letters[(event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)]
        if (action == MotionEvent.ACTION_DOWN || letter != touched) {
            touched = letter
            setSelectedLetter(letter)
            listener?.invoke(letter)
        }
        return true
    }
}
