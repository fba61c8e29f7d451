package ixbeRo

import android.app.Activity
import android.view.View

/** Places an activity's title view (if any) on top of its content, below the status bar. */
interface TitlePlacer {
    fun attachView(activity: Activity, view: View?, topMargin: Int)

    companion object {
        /** The base activities' placer: the title view above the content. */
        val ABOVE_CONTENT: TitlePlacer = LinearTopPlacer()

        /** The title view laid over the content, which leaves room for it. */
        val OVER_CONTENT: TitlePlacer = FrameTopPlacer()
    }
}
