package app.adapter2

import ad.facade.AdPlacement
import android.view.ViewGroup
import app.ad.AdEventCallback
import LanvaVio.EventReporter
import cn.solroto.api.model.TrackEventParam
import com.obrato.common_app.config.AppRuntime

object AdEventAdapter : AdEventCallback, AdPlacement {
    override fun getChannel(): String {
        return AppRuntime.getConfig().getChannel()
    }

    override fun trackEvent(type: Int) {
        // Only types 1 and 2 are reported as H5 events.
        if (type == 1 || type == 2) {
            EventReporter.report(TrackEventParam.h5(type))
        }
    }

    override fun attachAdContainer(adContainer: ViewGroup) {

    }

    // The ad events of analytics/EventLog, into the event queue (the factory sets the ad category and the time).
    override fun trackEvent(
        category: String, action: String, label: String, value: Long?, eventTime: Long,
        ecpm: Double?, adType: Int, requestId: String
    ) = EventReporter.report(TrackEventParam.ad(action, label, value?.toInt(), ecpm, adType, requestId))
}
