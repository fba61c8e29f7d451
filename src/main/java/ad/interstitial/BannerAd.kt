/*
 * Puts a single banner ad into a given container and reports its lifecycle to analytics.
 * loadBanner starts a fresh request id and builds a banner view sized to the given width and
 * height. It swaps that view in for the banner the container held, attaches a listener and starts
 * loading. The listener tags each log call with the current request id and forwards show and close
 * events to the caller's callbacks.
 */
package ad.interstitial

import analytics.AdSlot
import analytics.generateId
import analytics.logAdLoaded
import analytics.logAdRequest
import analytics.logAdLoadFailed
import analytics.logAdShow
import analytics.logAdClick
import analytics.logAdClose
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

class BannerAd(
    private val placementId: String,
    private val container: ViewGroup,
    private val onShow: () -> Unit = {},
    private val onClose: () -> Unit = {}
) {

    // Empty until the first loadBanner call; the listener reads it when each event fires rather
    // than capturing it at load time.
    private var requestId: String = ""

    fun loadBanner(width: Int, height: Int) {
        requestId = generateId()
        logAdRequest(requestId, placementId, AdSlot.BANNER)
        // Walks the context's wrapper chain to reach an Activity; if none is found, the banner is
        // built with the container's own context.
        val activity = findActivity(container.context) ?: container.context
        val bannerView = ATBannerView(activity)
        bannerView.setPlacementId(placementId)
        bannerView.layoutParams = FrameLayout.LayoutParams(width, height)
        (container.getChildAt(0) as? ATBannerView)?.destroy()
        container.removeAllViews()
        container.addView(bannerView)

        bannerView.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                logAdLoaded(requestId, placementId, AdSlot.BANNER)
            }

            override fun onBannerFailed(error: AdError?) {
                logAdLoadFailed(requestId, placementId, AdSlot.BANNER)
            }

            override fun onBannerClicked(info: ATAdInfo?) {
                // Click details are logged only when the SDK passes ad info.
                info?.let {
                    logAdClick(requestId, it.topOnPlacementId, it.networkFirmId, AdSlot.BANNER)
                }
            }

            override fun onBannerShow(info: ATAdInfo?) {
                // onShow runs even when info is null; only the show log is skipped then.
                onShow()
                info?.let {
                    logAdShow(requestId, it.topOnPlacementId, it.networkFirmId, it.ecpm, AdSlot.BANNER)
                }
            }

            override fun onBannerClose(info: ATAdInfo?) {
                // The caller is told first, then the view is detached from the container.
                onClose()
                removeFromParent(bannerView)
                info?.let {
                    logAdClose(requestId, it.topOnPlacementId, it.networkFirmId, AdSlot.BANNER)
                }
            }

            // Auto-refresh success and failure are neither logged nor forwarded.
            override fun onBannerAutoRefreshFail(error: AdError?) = Unit
            override fun onBannerAutoRefreshed(info: ATAdInfo?) = Unit
        })
        bannerView.loadAd()
    }

    // Recurses through baseContext until it hits an Activity; a context that is neither an
    // Activity nor a wrapper yields null.
    fun findActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    // Does nothing when the view is null or its parent is not a ViewGroup.
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

}
