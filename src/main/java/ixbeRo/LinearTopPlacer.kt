package ixbeRo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout

/**
 * Wraps the activity's content in a vertical LinearLayout and places the view above it,
 * offset by the given top margin.
 */
class LinearTopPlacer : TitlePlacer {
    override fun attachView(activity: Activity, view: View?, topMargin: Int) {
        view ?: return

        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)

        val contentChild: View? = contentView.getChildAt(0)

        contentView.removeAllViews()

        val linearLayout = LinearLayout(activity)
        linearLayout.orientation = LinearLayout.VERTICAL

        val layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = topMargin

        // add HUD first
        linearLayout.addView(view, layoutParams)

        // add original element to the second
        contentChild?.let { linearLayout.addView(it) }

        // add new view to parent
        contentView.addView(linearLayout)
    }
}
