// Stand-in for the ImmersionBar library (com.gyf.immersionbar): the served 3.2.2 lacks the obfuscated
// members the code calls. It applies the bar colours, dark status-bar font and fitsSystemWindows to the window.
package com.gyf.immersionbar

import android.app.Activity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** The same class under the name the base fragments import. */
typealias iu4e28_2 = ImmersionBar

class BarParams {
    /** status-bar colour */
    @JvmField
    var 丨1L: Int = 0

    /** navigation-bar colour */
    @JvmField
    var lLiILL丨: Int = 0
}

class ImmersionBar private constructor(private val window: () -> Window?) {

    @JvmField
    val I丨 = BarParams()
    private var darkFont = false
    private var fitsSystemWindows = false

    /** dark status-bar font */
    fun LiLI1I(dark: Boolean): ImmersionBar {
        darkFont = dark
        return this
    }

    /** fitsSystemWindows of the content view */
    fun LlillI(fits: Boolean): ImmersionBar {
        fitsSystemWindows = fits
        return this
    }

    /** applies the settings to the window */
    fun i丨iIlI1l丨() {
        val window = window() ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = I丨.丨1L
        window.navigationBarColor = I丨.lLiILL丨
        // the content is laid out behind the bars; fitsSystemWindows pads it back below them
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkFont
        window.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let {
            it.fitsSystemWindows = fitsSystemWindows
            ViewCompat.requestApplyInsets(it)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = ImmersionBar { activity.window }

        /** a dialog fragment styles its dialog's window, any other fragment its activity's */
        @JvmStatic
        fun with(fragment: Fragment) =
            ImmersionBar { (fragment as? DialogFragment)?.dialog?.window ?: fragment.activity?.window }

        /** with(DialogFragment) */
        @JvmStatic
        fun Ll丨li(dialogFragment: DialogFragment) = with(dialogFragment as Fragment)
    }
}
