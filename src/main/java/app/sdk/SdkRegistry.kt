package app.sdk

import android.app.Application
import app.ad.AdEventCallback

/** Holds the app's ad/event callback for the library code that asks for it. */
object SdkRegistry {
    private lateinit var service: AdEventCallback

    fun init(callback: AdEventCallback, application: Application) {
        service = callback
    }

    fun getService(): AdEventCallback = service
}
