/*
 * Provides null-tolerant string helpers that fall back to a default value instead of failing when
 * parsing, truncating or joining strings.
 */
package app.textutil

import android.graphics.Color
import androidx.annotation.ColorInt
import stringcodec.StringDecoder

/*
 * 字符串常用辅助方法（String 相关操作）
 */

/** 解析颜色字符串（如 "#FF0000"），解析失败则返回默认颜色 */
fun parseColorOrDefault(
    colorStr: String?,
    @ColorInt default: Int
): Int {
    // Stays at default when colorStr is null or parsing fails, so the caller always gets a color
    // int.
    var result = default
    if (colorStr != null) {
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" yields
            // opaque red, 0xFFFF0000; an unrecognized string throws and is caught below.
            result = Color.parseColor(colorStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return result
}

/** 截取字符串长度（超过 maxLength 则截取） */
fun truncateText(
    text: String?,
    maxLength: Int
): String? = if (text != null && text.length > maxLength) text.substring(0, maxLength) else text

/** 字符串为 null 或空时返回 block 的结果 */
fun String?.orIfEmpty(block: () -> String): String = if (isNullOrEmpty()) block() else this

/** 拼接多个字符串（忽略空值，用指定分隔符） */
fun joinNonEmpty(
    strings: List<String?>,
    separator: CharSequence = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    prefix: CharSequence = "",
    postfix: CharSequence = ""
): String = strings
    .filter { !it.isNullOrEmpty() }
    .joinToString(separator, prefix, postfix)

/** 字符串转整数（失败返回默认值） */
fun String?.toIntOrDefault(default: Int = 0): Int = this?.toIntOrNull() ?: default

/** 字符串长度判断，超过指定长度则截断并加省略号 */
fun String?.truncateWithEllipsis(
    maxLength: Int,
    ellipsis: String? = StringDecoder.decode(byteArrayOf(), byteArrayOf())
): String? = if (this != null && length > maxLength) "${substring(0, maxLength)}${ellipsis ?: ""}" else this
