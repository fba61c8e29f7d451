package analytics

/** The kind of ad an event is about; its ordinal is reported as the event's ad type. */
enum class AdSlot { NATIVE, BANNER, Interstitial, REWARD_VIDEO, SPLASH }
