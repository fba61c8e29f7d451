package app.textutil

import stringcodec.StringDecoder

/*
 * 默认值/空值处理（非空判断、null 默认值等）
 */

/** 非空判断（为空则抛出异常） */
fun <T : Any> requireNonNullOrThrow(
    value: T?,
    errorMsg: String
): T = value ?: throw IllegalStateException("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$errorMsg${StringDecoder.decode(byteArrayOf(), byteArrayOf())}")

/** 布尔值默认值（null 时返回 false） */
fun Boolean?.orFalse(): Boolean = this ?: false

/** 数值默认值（null 时返回 0） */
fun Int?.orZero(): Int = this ?: 0
fun Long?.orZero(): Long = this ?: 0L
fun Float?.orZero(): Float = this ?: 0f
fun Double?.orZero(): Double = this ?: 0.0

/** 空字符串默认值（null 或空白字符串时返回默认值） */
fun String?.orDefaultIfBlank(default: String): String = if (isNullOrBlank()) default else this

/** 字符默认值（null 时返回 '\u0000'） */
fun Char?.orDefault(): Char = this ?: '\u0000'

/** 对象默认值（null 时返回 default） */
fun <T> T?.orDefault(default: T): T = this ?: default

/** 字符串转空（null 时返回空字符串） */
fun String?.nullToEmpty(): String = this ?: ""

/** 字节默认值（null 时返回0） */
fun Byte?.orZero(): Byte = this ?: 0

/** 短整型默认值（null 时返回0） */
fun Short?.orZero(): Short = this ?: 0
