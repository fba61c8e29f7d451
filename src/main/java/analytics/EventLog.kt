package analytics

import ad.facade.AdSwitch
import java.util.UUID
import kotlin.text.Regex

val category: String = dt(longArrayOf(3180562314483932242, -4039429812016493253))

fun logEventWithValue(
    name: String,
    label: String,
    count: Int,
    value: Double,
    place: AdSlot
) {
    AdSwitch.getAdPlacement()?.trackEvent(
        category,
        dt(longArrayOf(-99031240664195970, 6438630812869530905), longArrayOf(-6393611468499902202, -8032939306280419534)),
        label,
        count.toLong(),
        System.currentTimeMillis(),
        value,
        place.ordinal,
        name
    )
}

fun logCount(name: String, label: String, count: Int, place: AdSlot) {
    AdSwitch.getAdPlacement()?.trackEvent(
        category,
        dt(longArrayOf(-99031240664195970, 6438630812869530905), longArrayOf(-6393611468499902202, -8032939306280419534)),
        label,
        count.toLong(),
        System.currentTimeMillis(),
        null,
        place.ordinal,
        name
    )
}

fun logEvent(name: String, label: String, place: AdSlot) {
    AdSwitch.getAdPlacement()?.trackEvent(
        category,
        dt(longArrayOf(-99031240664195970, 6438630812869530905), longArrayOf(-6393611468499902202, -8032939306280419534)),
        label,
        0L,
        System.currentTimeMillis(),
        null,
        place.ordinal,
        name
    )
}

fun logEventWithoutCount(name: String,label: String,place: AdSlot){
    AdSwitch.getAdPlacement()?.trackEvent(
        category,
        dt(longArrayOf(-99031240664195970, 6438630812869530905), longArrayOf(-6393611468499902202, -8032939306280419534)),
        label,
        null,
        System.currentTimeMillis(),
        null,
        place.ordinal,
        name
    )
}

fun logIntEvent(name: String, label: String, count: Int, place: AdSlot) {
    AdSwitch.getAdPlacement()?.trackEvent(
        category,
        dt(longArrayOf(-99031240664195970, 6438630812869530905), longArrayOf(-6393611468499902202, -8032939306280419534)),
        label,
        count.toLong(),
        System.currentTimeMillis(),
        null,
        place.ordinal,
        name
    )
}

fun logEventWithZero(name: String,label: String, place: AdSlot) {
    AdSwitch.getAdPlacement()?.trackEvent(
        category,
        dt(longArrayOf(-99031240664195970, 6438630812869530905), longArrayOf(-6393611468499902202, -8032939306280419534)),
        label,
        0L,
        System.currentTimeMillis(),
        null,
        place.ordinal,
        name
    )
}

fun generateId(): String = UUID.randomUUID().toString().replace(Regex(dt(longArrayOf(234833936929269720, -2883583686286699344), longArrayOf(-633200357282749016))), "")
