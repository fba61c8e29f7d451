/*
 * Reads screen and display sizes and converts dp and sp values to whole pixels. It uses two
 * sources of metrics: the real display, read through a WindowManager got from a context, and
 * Resources.getSystem() metrics, which need no context and back the conversions and
 * getDisplayWidth/getDisplayHeight. getNavigationBarHeight takes the difference between the two.
 * Every conversion rounds up with ceil.
 */
package app.textutil

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import java.util.Random
import kotlin.math.ceil

/**
 * 获取屏幕高度（像素单位）
 * 功能：通过DisplayMetrics获取设备屏幕的实际高度
 * @param context 上下文对象，用于获取WindowManager服务
 * @return 屏幕高度（像素）
 */
fun getScreenHeight(context: Context): Int {
    // If the service lookup gives null or something that is not a WindowManager, getRealMetrics is
    // skipped and the default of this new DisplayMetrics is returned.
    val displayMetrics = DisplayMetrics()
    (context.getSystemService(StringCrypt.StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )) as? WindowManager)?.defaultDisplay?.getRealMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

/**
 * 获取导航栏高度
 * @return 导航栏高度（像素）
 */
fun getNavigationBarHeight(context: Context): Int {
    val dm = Resources.getSystem().displayMetrics
    // This is a hard cast, so a missing or mismatched service throws here, unlike the safe casts
    // in getScreenHeight and getScreenWidth.
    val windowManager = context.getSystemService(StringCrypt.StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )) as WindowManager
    val size = Point()
    val display = windowManager.defaultDisplay
    display.getRealSize(size)
    // Real panel height minus the system metrics height; for example 2400 - 2280 gives 120, and a
    // negative result is clamped to 0 below.
    val navigationBarHeight = size.y - dm.heightPixels
    return if (navigationBarHeight < 0) 0 else navigationBarHeight
}

/**
 * 获取屏幕宽度（像素单位）
 * 功能：通过DisplayMetrics获取设备屏幕的实际宽度
 * @param context 上下文对象，用于获取WindowManager服务
 * @return 屏幕宽度（像素）
 */
fun getScreenWidth(context: Context): Int {
    val displayMetrics = DisplayMetrics()
    (context.getSystemService(StringCrypt.StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )) as? WindowManager)?.defaultDisplay?.getRealMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

/**
 * 获取系统尺寸资源值
 * 功能：通过系统资源查找尺寸资源，找不到时返回0
 * @param context 上下文对象，用于访问系统资源
 * @return 尺寸值（像素）
 */
fun getSystemDimensionPixelSize(context: Context): Int {
    // getIdentifier returns 0 when nothing matches, which the check below turns into a result of
    // 0.
    val resourcesId = context.resources
        .getIdentifier(StringCrypt.StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), StringCrypt.StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ), StringCrypt.StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
    return if (resourcesId > 0) context.resources.getDimensionPixelSize(resourcesId) else 0
}

// 将sp单位转换为像素单位
fun spToPx(value: Float): Int {
    return spToPx(value.toDouble())
}

// 将sp单位转换为像素单位
fun spToPx(value: Double): Int {
    // Rounds up, so 10sp at a scaledDensity of 2.75 gives 27.5 and then 28.
    return ceil(value * getDisplayMetrics().scaledDensity).toInt()
}

// 将sp单位转换为像素单位
fun spToPx(value: Int): Int {
    return spToPx(value.toDouble())
}

// 将dp单位转换为像素单位
fun dpToPx(value: Float):Int {
    return dpToPx(value.toDouble())
}

// 将dp单位转换为像素单位
fun dpToPx(value: Double): Int {
    // Rounds up, so 0.5dp at a density of 3.0 gives 1.5 and then 2.
    return ceil(value * getDisplayMetrics().density).toInt()
}

// 将dp单位转换为像素单位
fun dpToPx(value: Int): Int {
    return dpToPx(value.toDouble())
}

// 获取显示宽度（像素）
fun getDisplayWidth(): Int {
    return getDisplayMetrics().widthPixels
}

// 获取显示高度（像素）
fun getDisplayHeight(): Int {
    return getDisplayMetrics().heightPixels
}

// 生成随机颜色
fun getRandomColor(): Int {
    // nextInt gives an RGB value from 0 up to 0xFFFFFE, and the OR sets the alpha byte to 0xFF, so
    // the colour is fully opaque.
    return Random().nextInt(0xFFFFFF) or (0xFF shl 24)
}

// 获取系统显示尺寸
fun getDisplayMetrics(): DisplayMetrics {
    // System resources are not tied to any context, so these values ignore per-activity
    // configuration.
    return Resources.getSystem().displayMetrics
}
