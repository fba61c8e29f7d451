package ixbeRo

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout

/**
 * Adds the view to the top of the activity's content FrameLayout, offset by the given top margin.
 * Does nothing when the content view is not a FrameLayout.
 */
class FrameTopPlacer : TitlePlacer {
    override fun attachView(activity: Activity, view: View?, topMargin: Int) {
        view ?: return

        (activity.findViewById<ViewGroup>(android.R.id.content) as? FrameLayout)?.let {
            val layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.TOP
            )
            layoutParams.topMargin = topMargin

            it.addView(view, layoutParams)
        }
    }
}
