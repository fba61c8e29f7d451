/*
 * Loads and shows one AnyThink native ad inside a given container. Construction puts an
 * ATNativeAdView, holding the inflated self-render layout hidden, into the container in place of
 * its children. loadAfterLayout or resize then creates a fresh ATNative with the size as local
 * extras and requests an ad; on load, renderAd swaps in the new NativeAd, wires impression, click
 * and close to analytics logging and the optional ActionListener, and renders it as an express or
 * self-rendered ad. requestId ties each request's logged events together.
 */
package ad.interstitial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AdSlot
import analytics.AdViewBinder
import analytics.DebugLog
import analytics.generateId
import analytics.logAdLoaded
import analytics.logAdRequest
import analytics.logAdLoadFailed
import analytics.logAdShow
import analytics.logAdClick
import analytics.logAdClose
import codec.StringDecoder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdStatusInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.quatatec.ad.R
import listener.ActionListener

class NativeAdLoader(
    private val placementId: String,
    private val container: ViewGroup,
    private val layoutId: Int = R.layout.layoutNativeSelf,
) {
    /**
     * Replaced by each loadAd call, so isAdReady and renderAd see only the newest request.
     */
    private var atNative: ATNative? = null
    private var prepareInfo: ATNativePrepareInfo? = null
    /**
     * The ad now on screen; renderAd destroys it before taking the next one.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Set by each loadAd; the event callbacks read it when they fire, so they log the id of the
     * latest request.
     */
    private var requestId = ""

    private val context: Context = container.context
    /**
     * Inflated with no parent, so the layout root's own layout params are not applied; it stays
     * GONE until a self-rendered ad is bound into it.
     */
    private var inflatedView: View = LayoutInflater.from(context).inflate(layoutId, null, false)

    private var nativeAdView = ATNativeAdView(context)

    init {
        inflatedView.visibility = View.GONE
        nativeAdView.addView(inflatedView)
        // Whatever the container held before is dropped; from here on its only child is
        // nativeAdView.
        container.removeAllViews()
        container.addView(nativeAdView)
    }

    /**
     * Renders the ad the current ATNative holds; this is the only path that attaches a listener,
     * as the render after a load passes none.
     */
    fun showAd(listener: ActionListener? = null) {
        renderAd(listener)
    }

    fun loadAfterLayout() {
        // Posting waits for the container's layout pass, so measured sizes are available when it
        // has any.
        container.post {
            val width = if (container.measuredWidth <= 0) context.resources.displayMetrics.widthPixels else container.measuredWidth
            // Example: an unmeasured container on a 1080-px-wide screen gives 1080 by 1080 * 3 / 4
            // = 810; a container measured 720 wide and 0 high gives 720 by 540.
            val height = if (container.measuredHeight <= 0) width * 3 / 4 else container.measuredHeight
            loadAd(width, height)
        }
    }

    fun setVisibility(visibility: Int) {
        container.visibility = visibility
    }

    /**
     * Starts a whole new request at the given size rather than resizing the shown ad; its load
     * then renders over the current one.
     */
    fun resize(width: Int, height: Int) = loadAd(width, height)

    fun isAdReady(): Boolean {
        // atNative is null until the first loadAd, and then the answer is false.
        val adStatusInfo: ATAdStatusInfo? = atNative?.checkAdStatus()
        return adStatusInfo?.isReady == true
    }

    private fun loadAd(
        width: Int,
        height: Int = if (container.measuredHeight <= 0) width * 3 / 4 else container.measuredHeight
    ) {
        // A new id per request, logged first so request, load and failure events can be matched.
        requestId = generateId()
        logAdRequest(requestId, placementId, AdSlot.NATIVE)
        atNative = ATNative(context, placementId, object : ATNativeNetworkListener {
            // A failed load is only logged; any ad already shown stays.
            override fun onNativeAdLoadFail(error: AdError) {
                logAdLoadFailed(requestId, placementId, AdSlot.NATIVE)
            }

            override fun onNativeAdLoaded() {
                logAdLoaded(requestId, placementId, AdSlot.NATIVE)
                // Renders at once with no listener, so this ad's impressions and clicks reach only
                // the logs.
                renderAd()
            }
        })

        // The requested width and height go to the SDK as local extras under keys held as hidden
        // strings.
        val localExtra = hashMapOf<String, Any>(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to width,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to height,
        )
        atNative?.setLocalExtra(localExtra)
        atNative?.makeAdRequest()
    }

    private fun renderAd(listener: ActionListener? = null) {
        // Nothing happens while the SDK has no ad to hand out.
        val ad = atNative?.nativeAd
        if (ad != null) {
            // The previous ad is destroyed before the new one takes its place.
            this.nativeAd?.destory()
            this.nativeAd = ad

            this.nativeAd?.setNativeEventListener(object : ATNativeEventExListener {
                override fun onAdImpressed(view: ATNativeAdView, info: ATAdInfo) {
                    logAdShow(requestId, info.topOnPlacementId, info.networkFirmId, info.ecpm, AdSlot.NATIVE)
                    listener?.onImpression()
                }

                override fun onAdClicked(view: ATNativeAdView, info: ATAdInfo) {
                    logAdClick(requestId, info.topOnPlacementId, info.networkFirmId, AdSlot.NATIVE)
                    listener?.onClick()
                }

                override fun onDeeplinkCallback(
                    view: ATNativeAdView,
                    info: ATAdInfo,
                    isSuccess: Boolean
                ) {
                }

                override fun onAdVideoStart(view: ATNativeAdView) {
                }

                override fun onAdVideoEnd(view: ATNativeAdView) {
                }

                override fun onAdVideoProgress(view: ATNativeAdView, progress: Int) {
                }
            })

            this.nativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                override fun onAdCloseButtonClick(view: ATNativeAdView, info: ATAdInfo) {
                    // Closing destroys the ad and hides the whole container; a later render makes
                    // it visible again.
                    nativeAd?.destory()
                    container.visibility = View.GONE
                    listener?.onClose()
                    logAdClose(requestId, info.topOnPlacementId, info.networkFirmId, AdSlot.NATIVE)
                }
            })

            // Removes every child, inflatedView included, before the new ad is rendered.
            nativeAdView.removeAllViews()

            // Cleared first, so an exception before the new info is built leaves null rather than
            // the previous ad's info.
            this.prepareInfo = null
            try {
                this.prepareInfo = ATNativePrepareExInfo()
                // Express ads render their own views; for self-rendered ads the texts are bound
                // into the inflated layout first.
                if (nativeAd?.isNativeExpress == true) {//Express native ads
                    DebugLog.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    nativeAd?.renderAdContainer(nativeAdView, null)
                } else {//Self-rendering ads
                    DebugLog.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    inflatedView.visibility = View.VISIBLE
                    AdViewBinder.bind(context, nativeAd?.adMaterial, inflatedView, prepareInfo)
                    nativeAd?.renderAdContainer(nativeAdView, inflatedView)
                }
            } catch (e: Exception) {
                // A render error is only printed; prepare and the visibility changes below still
                // run.
                e.printStackTrace()
            }
            nativeAd?.prepare(nativeAdView, prepareInfo)

            // Shown again even if a close or setVisibility had hidden the container.
            container.visibility = View.VISIBLE
            nativeAdView.visibility = View.VISIBLE
        }
    }

}
