/*
 * Base screen that locks orientation, inflates the subclass layout, styles the system bars through
 * ImmersionBar and dismisses the soft keyboard when a tap lands outside the focused EditText.
 * onCreate runs in a fixed order: orientation, content view, bar setup, then bindActivity. The
 * ImmersionBar built there is stored in immersionBar and returned by getImmersionBar. getResources
 * forces a default configuration on every call. Subclasses supply getLayoutId and may override the
 * orientation, content view, outside-touch check and outside-touch callback.
 */
package com.solroto.base.base

import app.binding.AdapterFactory
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import ixbeRo.TitlePlacer
import com.gyf.immersionbar.ImmersionBar
import immersion.ImmersionOwner
import stack.TitleViewHost
import app.reflect.ViewBindingHelper
import touch.TouchListener

@Suppress("LeakingThis")
abstract class BaseActivity : AppCompatActivity(), ImmersionOwner, AdapterFactory, TouchListener, TitleViewHost {

    @JvmField
    var immersionBar: ImmersionBar? = null

    /**
     * Only ACTION_DOWN runs the keyboard check and the normal Activity dispatch; other actions go
     * to the window and then onTouchEvent.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            try {
                // Hide the soft keyboard and move focus away when touching outside the focused EditText
                if (isTouchOutsideEditText(view, event)) {
                    ContextCompat.getSystemService(this, InputMethodManager::class.java)?.let {
                        if (view != null) {
                            it.hideSoftInputFromWindow(view.windowToken, 0)
                            // Making the first child of the content frame focusable and focusing
                            // it pulls focus off the EditText; if that child is missing, !! throws
                            // and the catch below prints the trace.
                            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)!!.run {
                                isFocusable = true
                                isFocusableInTouchMode = true
                                requestFocus()
                            }
                            // The default isTouchOutsideEditText returns true only for an
                            // EditText, so this cast holds unless an override changes that.
                            onOutsideEditTextTouch(view as EditText)
                        }
                    }
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            return super.dispatchTouchEvent(event)
        } else {
            // Mirrors the framework's own dispatch: if the window's views consume the event, stop;
            // otherwise onTouchEvent gets it.
            if (window.superDispatchTouchEvent(event)) return true
            return onTouchEvent(event)
        }
    }

    open fun isTouchOutsideEditText(view: View?, event: MotionEvent): Boolean {
        if (null != view && view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom: Int = top + view.getHeight()
            val right: Int = left + view.getWidth()
            // Edges count as outside. Example: an EditText at (100, 200) sized 300×80 covers x
            // 100–400 and y 200–280, so a touch at (50, 250) returns true.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    open fun onOutsideEditTextTouch(text: EditText) {}

    override fun getResources(): Resources? {
        val res = super.getResources()
        // Reset the configuration to its defaults
        val config = Configuration()
        // setToDefaults resets fields such as fontScale, so system font-size settings do not scale
        // this activity's text.
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    override fun getTitleView(): View? {
        return null
    }

    override fun getStatusBarHeight(): Int {
        return ViewBindingHelper.getStatusBarHeight(this)
    }

    open fun getScreenOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The orientation is requested before the content view is set.
        applyScreenOrientation()
        setContentView(createContentView(layoutInflater, null))
        // Kept in the field so later getImmersionBar calls return this same instance.
        immersionBar = ImmersionBar.with(this)
        initImmersionBar(immersionBar)
        bindActivity(this)
    }

    override fun getImmersionBar(): ImmersionBar? {
        return immersionBar
    }

    override fun getTitlePlacer(): TitlePlacer {
        return TitlePlacer.ABOVE_CONTENT
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        // Dark status-bar icons, transparent bar colours and fitsSystemWindows(false) let content
        // draw under the bars; init applies them.
        immersionBar?.statusBarDarkFont(true)?.run {
            barParams.statusBarColor = Color.TRANSPARENT
            barParams.navigationBarColor = Color.TRANSPARENT
            fitsSystemWindows(false)?.init()
        }
    }

    abstract fun getLayoutId(): Int

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun bindActivity(activity: Activity) {
        super.bindActivity(activity)
    }

    open fun applyScreenOrientation() {
        requestedOrientation = getScreenOrientation()
    }
}
