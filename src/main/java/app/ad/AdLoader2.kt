package app.ad

import android.view.ViewGroup
import com.quatatec.ad.FeedAdView

object AdLoader2 {

    fun showAd(event: String, feedContainer: ViewGroup) {

        FeedAdView(event, feedContainer).show()
    }
}
