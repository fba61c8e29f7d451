/*
 * The app's channel name, event-type reporting and ad-container attachment, behind one interface.
 */
package app.ad

import android.view.ViewGroup

interface AdEventCallback {
    fun getChannel(): String

    fun trackEvent(type: Int)

    fun attachAdContainer(adContainer: ViewGroup)
}
