// Stand-in for ads.container, the second ad implementation behind ad.facade.AdManager and
// AdCallbackManager (its code is not available here): no fill, and each request is ended through the
// caller's own callback so that whoever waits on it goes on.
package ads.container

import android.app.Activity
import com.anythink.core.api.ATAdInfo

object AdEventHelper {
    /** No ad: the request ends through onShown with an empty ATAdInfo (its callers get no error callback). */
    fun showAdWithError(
        activity: Activity, placementId: String,
        onLoaded: ((ATAdInfo) -> Unit)?, onShown: ((ATAdInfo) -> Unit)?, onClicked: ((ATAdInfo) -> Unit)?
    ) {
        onShown?.invoke(ATAdInfo())
    }

    fun showAd(
        activity: Activity, placementId: String,
        onLoaded: ((ATAdInfo) -> Unit)?, onShown: ((ATAdInfo) -> Unit)?, onClicked: ((ATAdInfo) -> Unit)?
    ) = showAdWithError(activity, placementId, onLoaded, onShown, onClicked)

    fun isPlacementValid(placementId: String): Boolean = false

    fun validatePlacement(placementId: String) {}
}

object AdContainerCallbacks {
    /** No fill: ends in onFailed. */
    fun showAdWithDismiss(
        activity: Activity, placementId: String,
        onLoaded: (() -> Unit)?, onShown: (() -> Unit)?, onClicked: (() -> Unit)?, onDismissed: (() -> Unit)?,
        onFailed: (() -> Unit)?, onExtra: ((Map<String, Any?>) -> Unit)?
    ) {
        onFailed?.invoke()
    }

    /** No fill: ends in onFailed, with no reward. */
    fun showAdWithCallbacks(
        activity: Activity, placementId: String,
        onLoaded: (() -> Unit)?, onShown: (() -> Unit)?, onClicked: (() -> Unit)?, onDismissed: (() -> Unit)?,
        onFailed: (() -> Unit)?, onRewarded: (() -> Unit)?, onClosed: (() -> Unit)?,
        onExtra: ((Map<String, Any?>) -> Unit)?
    ) {
        onFailed?.invoke()
    }

    fun isPlacementValid(placementId: String): Boolean = false

    fun validatePlacement(placementId: String) {}
}
