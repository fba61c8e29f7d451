package app.dao

/** A queued tracking event (TrackEventParam with its extra as JSON), a row of the track-event DB. */
class AppRecord(
    @JvmField val id: Long = 0L,
    @JvmField val opt_category: String?,
    @JvmField val opt_action: String?,
    @JvmField val opt_label: String?,
    @JvmField val opt_value: Long?,
    @JvmField val opt_extra: String?
)
