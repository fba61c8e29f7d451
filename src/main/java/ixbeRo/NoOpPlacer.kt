package ixbeRo

import android.app.Activity
import android.view.View

/**
 * NoOpPlacer exists to be a place holder when no actions are required.
 * It does not alter Activity flow at all.
 */
class NoOpPlacer : TitlePlacer {
    override fun attachView(activity: Activity, view: View?, topMargin: Int) {
        // no-op
    }

    companion object {
        val instance = NoOpPlacer()
    }
}
