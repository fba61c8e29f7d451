package quariLio

import stringcrypt.StringDecoder

/**
 * Joins two instants formatted with the same pattern, with the arrow text between them; a null
 * start or end counts as 0 ms, the epoch.
 */
object TimeRange {
    /**
     * Shared empty list, also used as weekdayName's default.
     */
    val EMPTY_LIST: List<String> = listOf()

    /**
     * 转换时间范围：起始时间 + 分隔符 + 结束时间
     *
     * @param minuteFormat 时间转文字的格式
     * @param arrow        起止时间之间的分隔符
     */
    @JvmOverloads
    @JvmStatic
    fun formatRange(
        startMillis: Long?,
        endMillis: Long?,
        minuteFormat: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        arrow: CharSequence = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ): String {
        return buildString {
            append(formatMillis(startMillis ?: 0, minuteFormat))
            append(arrow)
            append(formatMillis(endMillis ?: 0, minuteFormat))
        }
    }

}
