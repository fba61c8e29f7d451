/*
 * Wraps AdLoader for one interstitial slot: loadInMain awaits AdLoader.loadWithSpinner with the
 * activity, placement and spinner, passes the result's text to onMessage, and returns the result.
 */
package ads

import android.app.Activity
import android.view.View
import app.ad.AdLoader

/** The interstitial slot of ForceAdManager: loads and shows through AdLoader, then returns. */
class InterstitialSlot(
    slotId: String,
    private val onMessage: (String) -> Unit,
    onError: (String) -> Unit
) {
    suspend fun loadInMain(
        activity: Activity, placementId: String, spinner: View?, loadInAdvance: Boolean, dismissible: Boolean
    ): AdLoader.AdResult {
        val result = AdLoader.loadWithSpinner(activity, placementId, spinner)
        onMessage(result.toString())
        return result
    }

    companion object {
        /**
         * Needs no instance; the slot id goes straight to AdLoader.preload.
         */
        fun preload(slotId: String) = AdLoader.preload(slotId)
    }
}
