package stack

import android.app.Activity
import android.view.View
import ixbeRo.TitlePlacer

/** An activity whose title view is placed over its content by its placer. */
interface TitleViewHost {
    fun getTitleView(): View?

    fun getTitlePlacer(): TitlePlacer

    /** Status-bar height: the top margin of the placed view. */
    fun getStatusBarHeight(): Int

    fun bindActivity(activity: Activity) {
        getTitlePlacer().attachView(activity, getTitleView(), getStatusBarHeight())
    }
}
