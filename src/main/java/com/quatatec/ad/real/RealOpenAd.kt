package com.quatatec.ad.real

import analytics.AdSlot
import analytics.generateId
import analytics.logAdLoaded
import analytics.logAdLoadFailed
import analytics.logAdShow
import analytics.logAdClick
import analytics.logAdClose
import android.util.Log
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import crypt.StringCrypt

internal class RealOpenAd(
    private val activity: ComponentActivity,
    private val placementId: String,
    private val container: ViewGroup,
    private val onShown: () -> Unit,
    private val onResult: (Int) -> Unit
) : ATSplashAdListener {

    private val tag = StringCrypt.decrypt(byteArrayOf(), byteArrayOf())

    // Set during resume/pause lifecycle; tracks whether activity is foregrounded
    private var resumed = true

    // Set when a result arrived while the activity was paused; delivered on resume
    private var resultPending = false

    // Result code delivered to caller: 0 = success, -1 = failure/timeout
    private var resultCode = 0

    // Set once onResult() callback has fired; prevents duplicate delivery
    private var resultDelivered = false

    // Set to true in onAdShow; used to detect whether ad displayed before timeout
    private var shown = false

    private val timeoutMs = 5_000
    private val splashAd = ATSplashAd(
        activity.applicationContext,
        placementId,
        this,
        timeoutMs
    )

    // Request id for event tracking; refreshed on each load
    private var requestId = ""

    // True when ad is loaded but activity was in background; show() deferred to onResume().
    // Set by onAdLoaded, consumed by onResume.
    private var readyToShow = false

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when(event) {
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_RESUME -> onResume()
                else -> Unit
            }
        })
    }

    // Load ad from SDK; initialize result code and track request ID for event tracking
    fun loadAd() {
        resultCode = 0
        log(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))
        requestId = generateId()
        splashAd.loadAd()
        // Fallback: report failure if the ad has not been shown shortly after the SDK timeout
        container.postDelayed({
            if (!shown) {
                log(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))
                resultCode = -1
                deliverOrDefer()
            }
        }, (timeoutMs + 1000).toLong())
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        log(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()) + isTimeout)
        logAdLoaded(
            requestId,
            placementId,
            AdSlot.SPLASH
        )
        if (isTimeout) return
        if (resumed) {
            splashAd.show(activity, container)
        } else {
            readyToShow = true
        }
    }

    override fun onAdShow(entity: ATAdInfo) {
        log(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))
        resultCode = 0
        logAdShow(
            requestId,
            placementId,
            entity.networkFirmId,
            entity.ecpm,
            AdSlot.SPLASH
        )
        shown = true
        onShown()
    }

    override fun onAdDismiss(entity: ATAdInfo, data: ATSplashAdExtraInfo?) {
        log(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))
        logAdClose(
            requestId,
            placementId,
            entity.networkFirmId,
            AdSlot.SPLASH
        )
        deliverOrDefer()
    }

    override fun onAdLoadTimeout() {
        log(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))
        resultCode = -1
        deliverOrDefer()
    }

    override fun onNoAdError(adError: AdError?) {
        log(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))
        resultCode = -1
        logAdLoadFailed(
            requestId,
            placementId,
            AdSlot.SPLASH
        )
        deliverOrDefer()
    }

    override fun onAdClick(entity: ATAdInfo) {
        log(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))
        logAdClick(
            requestId,
            placementId,
            entity.networkFirmId,
            AdSlot.SPLASH
        )
    }

    // Deliver result immediately if activity is foreground, otherwise defer until resume
    private fun deliverOrDefer() {
        if (resumed) {
            deliverResult()
        } else {
            resultPending = true
        }
    }

    // Lifecycle method to handle activity pause events; marks activity as backgrounded
    private fun onPause() {
        log(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))
        resumed = false
    }

    // Deliver result callback once; track result code and mark resultDelivered to prevent duplicates
    private fun deliverResult() {
        log(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()) + resultDelivered)
        if (resultDelivered) return
        onResult(resultCode)
        resultDelivered = true
    }

    private fun log(msg: String) {
        Log.d(tag, msg)
    }

    // Lifecycle method to handle activity resume events; delivers a pending result or shows a deferred ad
    private fun onResume() {
        log(StringCrypt.decrypt(byteArrayOf(), byteArrayOf()))
        resumed = true
        when {
            // A result arrived while backgrounded; deliver it now
            resultPending -> {
                resultPending = false
                deliverResult()
            }
            // Ad is loaded and waiting; show it now that we're foregrounded
            readyToShow -> {
                readyToShow = false
                splashAd.show(activity, container)
            }
        }
    }
}
