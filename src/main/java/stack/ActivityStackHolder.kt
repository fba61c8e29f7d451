package stack

import android.app.Activity
import android.view.View
import ixbeRo.ActionCallback

/** An activity whose title ("loading") view is placed over its content by its placer. */
interface ActivityStackHolder {
    fun getLoadingView(): View?

    fun getImmersionConfig(): ActionCallback

    /** Status-bar height: the top margin of the placed view. */
    fun getStatusBarHeight(): Int

    fun bindActivity(activity: Activity) {
        getImmersionConfig().attachView(activity, getLoadingView(), getStatusBarHeight())
    }
}
