/*
 * Reports ad lifecycle events (request, loaded, load failure, show, click, close) through the
 * placement returned by AdSdkManager.getAdPlacement(). Each call passes the shared category, the
 * placement id, a network id, the current time, an optional ecpm, the slot's ordinal and the
 * request id. When no placement is available, the call does nothing. generateId supplies request
 * ids from a random UUID, so one id can tie all events of a single ad request together.
 */
package analytics

import ad.facade.AdSdkManager
import java.util.UUID
import kotlin.text.Regex

/**
 * Computed once when the file's top-level properties are first initialised, then reused by every
 * event function here.
 */
val category: String = dt(longArrayOf(3180562314483932242, -4039429812016493253))

fun logAdShow(
    requestId: String,
    placementId: String,
    networkFirmId: Int,
    ecpm: Double,
    slot: AdSlot
) {
    // Only the show event carries an ecpm value; every other event passes null in this position.
    AdSdkManager.getAdPlacement()?.trackEvent(
        category,
        dt(longArrayOf(-99031240664195970, 6438630812869530905), longArrayOf(-6393611468499902202, -8032939306280419534)),
        placementId,
        networkFirmId.toLong(),
        System.currentTimeMillis(),
        ecpm,
        slot.ordinal,
        requestId
    )
}

fun logAdClose(requestId: String, placementId: String, networkFirmId: Int, slot: AdSlot) {
    AdSdkManager.getAdPlacement()?.trackEvent(
        category,
        dt(longArrayOf(-99031240664195970, 6438630812869530905), longArrayOf(-6393611468499902202, -8032939306280419534)),
        placementId,
        networkFirmId.toLong(),
        System.currentTimeMillis(),
        null,
        slot.ordinal,
        requestId
    )
}

/**
 * The loaded and load-failed events send 0L as the network id and the request event sends null,
 * while show, click and close send networkFirmId widened to Long.
 */
fun logAdLoaded(requestId: String, placementId: String, slot: AdSlot) {
    AdSdkManager.getAdPlacement()?.trackEvent(
        category,
        dt(longArrayOf(-99031240664195970, 6438630812869530905), longArrayOf(-6393611468499902202, -8032939306280419534)),
        placementId,
        0L,
        System.currentTimeMillis(),
        null,
        slot.ordinal,
        requestId
    )
}

fun logAdRequest(requestId: String,placementId: String,slot: AdSlot){
    AdSdkManager.getAdPlacement()?.trackEvent(
        category,
        dt(longArrayOf(-99031240664195970, 6438630812869530905), longArrayOf(-6393611468499902202, -8032939306280419534)),
        placementId,
        null,
        System.currentTimeMillis(),
        null,
        slot.ordinal,
        requestId
    )
}

fun logAdClick(requestId: String, placementId: String, networkFirmId: Int, slot: AdSlot) {
    AdSdkManager.getAdPlacement()?.trackEvent(
        category,
        dt(longArrayOf(-99031240664195970, 6438630812869530905), longArrayOf(-6393611468499902202, -8032939306280419534)),
        placementId,
        networkFirmId.toLong(),
        System.currentTimeMillis(),
        null,
        slot.ordinal,
        requestId
    )
}

fun logAdLoadFailed(requestId: String,placementId: String, slot: AdSlot) {
    AdSdkManager.getAdPlacement()?.trackEvent(
        category,
        dt(longArrayOf(-99031240664195970, 6438630812869530905), longArrayOf(-6393611468499902202, -8032939306280419534)),
        placementId,
        0L,
        System.currentTimeMillis(),
        null,
        slot.ordinal,
        requestId
    )
}

/**
 * Removes every match of the given pattern from the 36-character UUID text, so the returned id's
 * length depends on that pattern.
 */
fun generateId(): String = UUID.randomUUID().toString().replace(Regex(dt(longArrayOf(234833936929269720, -2883583686286699344), longArrayOf(-633200357282749016))), "")
