/*
 * Loads a banner into the given container, at full screen width and wrapped height by default, but
 * only when the SDK reports ready.
 */
package ad.facade

import android.view.ViewGroup
import ad.interstitial.BannerAd

class AdSlotHost(
    placementId: String,
    private val container: ViewGroup
) {
    private val slot = BannerAd(placementId, container)

    fun show(width: Int = container.context.resources.displayMetrics.widthPixels,
             height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
        if (AdSdkManager.isSdkReady()) {
            slot.loadBanner(width, height)
        }
    }
}
