package com.quatatec.ad

import ad.facade.AdSdkManager
import interstitial.ActionCallback
import android.view.ViewGroup

class FeedAdView(
    private val placementId: String,
    private val container: ViewGroup,
    private val layoutId: Int = R.layout.layout_spare,
) {
    private val adLoader = ActionCallback(
        placementId = placementId,
        container = container,
        resId = layoutId,
    )

    fun setState(state: Int) {
        if (AdSdkManager.hasAdReady()) {
            adLoader.setState(state)
        }
    }

    fun show() {
        if (AdSdkManager.hasAdReady()) {
            adLoader.show()
        }
    }

    fun resize(width: Int, height: Int) {
        if (AdSdkManager.hasAdReady()) {
            adLoader.resize(width, height)
        }
    }

}
