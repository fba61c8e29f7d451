/*
 * Converts dp to pixels using the system density, and reads the full pixel height of the default
 * display.
 */
package app.display

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import kotlin.math.ceil

object DisplayUtils {
    fun getScreenHeight(context: Context): Int {
        // Real metrics of the default display, including system decoration areas
        val displayMetrics = DisplayMetrics()
        // If the WindowManager service is unavailable, the metrics stay as constructed and their
        // height is returned unchanged.
        ContextCompat.getSystemService(context, WindowManager::class.java)
            ?.defaultDisplay
            ?.getRealMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun dpToPx(dp: Double): Int {
        val density = Resources.getSystem().displayMetrics.density.toDouble()
        // Rounds up, so at density 2.625 one dp gives ceil(2.625) = 3 px rather than 2.
        val pixels = ceil(density * dp)
        return pixels.toInt()
    }

    fun dpToPxInt(dp: Int): Int {
        return dpToPx(dp.toDouble())
    }
}
