/*
 * Breaks a millisecond duration into hour, minute and second parts and joins them with colons.
 * Each part gets a padding prefix below 10 and fixed text at its cap. Other functions format or
 * parse calendar dates by pattern, name the weekday and read the clock.
 */
package quariLio

import android.text.format.DateFormat
import stringcrypt.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal const val MILLIS_PER_HOUR: Long = 60 * 60 * 1000
const val MILLIS_PER_WEEK: Long = 7 * 24 * MILLIS_PER_HOUR
/**
 * In integer math 210 / 7 is 30, so this is 30 weeks, exactly 210 days.
 */
const val MILLIS_PER_210_DAYS: Long = 210 / 7 * MILLIS_PER_WEEK
const val MILLIS_PER_DAY: Long = 24 * MILLIS_PER_HOUR

/**
 * 时间格式化成 时分
 *
 * @param millis 时间毫秒数
 */
fun formatHourMinute(millis: Long): String =
    formatHours(millis) + ":" + formatMinutes(millis)

/**
 * 时间格式化成 分秒
 *
 * @param millis 时间毫秒数
 */
fun formatMinuteSecond(millis: Long): String =
    formatMinutes(millis) + ":" + formatSeconds(millis)

/**
 * 时间格式化成 时分秒
 *
 * @param millis 时间毫秒数
 */
fun formatHms(millis: Long): String =
    formatHours(millis) + ":" + formatMinutes(millis) + ":" + formatSeconds(millis)

/**
 * 取时间中不满一小时的分钟部分并格式化
 *
 * @param zeroFillPrefix 不满10的时间使用什么内容来填充前面的空位
 */
fun formatMinutes(
    millis: Long,
    zeroFillPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String {
    // Drops whole hours and keeps the leftover minutes: 3,723,000 ms is 1 h 2 min 3 s, leaving
    // 123,000 ms, so minutes is 2 and the result is the prefix plus 2.
    val minutes: Long = (millis - millis / MILLIS_PER_HOUR * MILLIS_PER_HOUR) / MILLIS_PER_MINUTE
    return when {
        //为了形式统一，0会拼接一个前缀
        minutes <= 0L -> zeroFillPrefix + "0"
        minutes < 10L -> zeroFillPrefix + minutes
        //达到59时返回固定文本
        minutes >= 59L -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else -> minutes.toString()
    }
}

/**
 * 取时间中不满一分钟的秒数部分并格式化
 *
 * @param millis 总时间的毫秒数
 * @param zeroFillPrefix 不足10的数字前面填充的前缀
 */
fun formatSeconds(
    millis: Long,
    zeroFillPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String {
    // In the same example, 3,723,000 % 60,000 is 3,000 ms, which gives 3 seconds.
    val seconds = millis % MILLIS_PER_MINUTE / MILLIS_PER_SECOND
    return when {
        seconds <= 0 -> zeroFillPrefix + "0"
        seconds < 10L -> zeroFillPrefix + seconds
        //达到59时返回固定文本
        seconds >= 59L -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else -> seconds.toString()
    }
}

/**
 * 取时间中的小时数并格式化
 *
 * @param millis 总时间的毫秒数
 * @param zeroFillPrefix 不足10的数字需要填充的前缀
 *
 */
fun formatHours(
    millis: Long,
    zeroFillPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String {
    // Hours are not wrapped at a day: 90,000,000 ms is 25 hours, which takes the fixed-text branch
    // below.
    val hours: Long = millis / MILLIS_PER_HOUR
    return when {
        // Zero, and the negative values that come from negative millis, both print as the prefix
        // plus 0.
        hours <= 0L -> zeroFillPrefix + "0"
        hours < 10L -> zeroFillPrefix + hours
        //达到24时返回固定文本
        hours >= 24L -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else -> hours.toString()
    }
}

fun formatDate(
    date: Date,
    format: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String {
    return DateFormat.format(format, date).toString()
}

fun formatMillis(
    date: Long,
    format: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String = formatDate(Date(date), format)

fun weekdayName(
    time: Long,
    weekdayNames: List<String> = TimeRange.EMPTY_LIST
): String {
    val c = Calendar.getInstance()
    c.time = Date(time)
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the list needs seven names starting
    // with Sunday; the default time zone decides the day.
    return weekdayNames[c[Calendar.DAY_OF_WEEK] - 1]
}

fun currentTimeMillis(): Long = System.currentTimeMillis()

const val MILLIS_PER_SECOND: Long = 1000

const val MILLIS_PER_MINUTE: Long = 60 * MILLIS_PER_SECOND

/**
 * 长字符串转 时间戳
 *
 * @param defaultValue 解析失败时返回的默认值
 */
fun parseDateMillis(
    date: String,
    format: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    defaultValue: Long = 0,
    locale: Locale = Locale.CHINA
): Long {
    return try {
        // A new SimpleDateFormat is built on each call. An unparseable string or a bad pattern
        // throws and gives defaultValue, and so does a null parse result.
        SimpleDateFormat(format, locale).parse(date)?.time ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}
