/*
 * Only the count of non-blank lines matters. Each wave is offset by another π/3 in phase and
 * filled down to the bottom edge in translucent paint, so overlaps draw darker.
 */
package ui.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/** Draws one sine wave per line of the wave spec, stacked from the bottom. */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var waves: List<String> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x553F7FFF }
    private val path = Path()

    fun setWaves(spec: String) {
        waves = spec.lines().filter { it.isNotBlank() }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The crest swings ±height/8 around the middle, between 3/8 and 5/8 of the height, and
        // each wave spans one full period across the width.
        val amplitude = height / 8f
        waves.forEachIndexed { index, _ ->
            path.reset()
            path.moveTo(0f, height.toFloat())
            val phase = index * PI / 3
            // Points are sampled every 4 px; for a width of 10 they are 0, 4 and 8, and the
            // closing lineTo reaches the right edge.
            for (x in 0..width step 4) {
                val y = height / 2f + amplitude * sin(2 * PI * x / width + phase).toFloat()
                path.lineTo(x.toFloat(), y)
            }
            path.lineTo(width.toFloat(), height.toFloat())
            path.close()
            canvas.drawPath(path, paint)
        }
    }
}
