/*
 * Wraps a NativeAdLoader built for one placement and container, and forwards visibility, show and
 * resize calls to it only while AdSdkManager.hasAdReady() is true; otherwise each call does
 * nothing.
 */
package com.quatatec.ad

import ad.facade.AdSdkManager
import ad.interstitial.NativeAdLoader
import android.view.ViewGroup

class FeedAdView(
    private val placementId: String,
    private val container: ViewGroup,
    private val layoutId: Int = R.layout.layoutSpare,
) {
    /**
     * Created once per FeedAdView, so every forwarded call reaches the same placement, container
     * and layout.
     */
    private val adLoader = NativeAdLoader(
        placementId = placementId,
        container = container,
        layoutId = layoutId,
    )

    fun setVisibility(visibility: Int) {
        if (AdSdkManager.hasAdReady()) {
            adLoader.setVisibility(visibility)
        }
    }

    fun show() {
        if (AdSdkManager.hasAdReady()) {
            adLoader.loadAfterLayout()
        }
    }

    fun resize(width: Int, height: Int) {
        if (AdSdkManager.hasAdReady()) {
            adLoader.resize(width, height)
        }
    }

}
