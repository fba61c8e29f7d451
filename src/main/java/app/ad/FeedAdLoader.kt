/*
 * Each call builds a new FeedAdView for the placement and container, then shows it.
 */
package app.ad

import android.view.ViewGroup
import com.quatatec.ad.FeedAdView

object FeedAdLoader {

    fun showAd(placementId: String, feedContainer: ViewGroup) {

        FeedAdView(placementId, feedContainer).show()
    }
}
