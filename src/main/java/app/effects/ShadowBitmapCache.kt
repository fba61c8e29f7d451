/*
 * Draws the blurred halo around a rounded rectangle into a bitmap and keeps the last four results
 * in an LRU cache. getShadow looks up the params, and on a miss drawShadow renders with the one
 * shared paint and the result is stored. Because ShadowParams is a data class, equal field values
 * give the same cached bitmap object, so callers share it.
 */
package app.effects

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.collection.LruCache
import androidx.core.graphics.createBitmap

/**
 * 阴影位图构建工具类
 * 使用单例模式管理阴影绘制和缓存
 */
object ShadowBitmapCache {
    // 画笔对象
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    // LRU缓存配置
    private val bitmapCache = LruCache<ShadowParams, Bitmap>(4) // 缓存最多4个位图

    data class ShadowParams(
        val width: Int,
        val height: Int,
        val innerWidth: Int,   // 内部垂直矩形宽度
        val innerHeight: Int,  // 内部垂直矩形高度
        val color: Int,
        val blurRadius: Int,
        val cornerRadius: Int,
        val offsetY: Int = 0,
        val insetBottom: Int = 0,  // 底部内缩
        val offsetX: Int = 0,      // 水平偏移
        val insetRight: Int = 0,        // 右侧内缩


    )

    /**
     * 绘制阴影位图
     */
    private fun drawShadow(params: ShadowParams) : Bitmap {
        // 创建位图和画布
        val bitmap = createBitmap(params.width, params.height)
        val canvas = Canvas(bitmap)

        // 设置阴影参数
        paint.color = params.color
        // OUTER blur paints only outside the shape, so the rectangle's interior stays transparent.
        paint.maskFilter = BlurMaskFilter(params.blurRadius.toFloat(), BlurMaskFilter.Blur.OUTER)


            // 计算居中的内部圆角矩形，并应用偏移和内缩
            val left = (params.width - params.innerWidth) / 2 + params.offsetX
            // offsetX moves only the left edge and insetRight only the right: width 100,
            // innerWidth 60, offsetX 5, insetRight 10 gives left 25, right 70, so the rect narrows
            // rather than shifts; offsetY and insetBottom act the same vertically.
            val right = (params.width - params.innerWidth) / 2 + params.innerWidth - params.insetRight
            val top = (params.height - params.innerHeight) / 2 + params.offsetY
            val bottom = (params.height - params.innerHeight) / 2 + params.innerHeight - params.insetBottom

            val rect = RectF(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat()
            )
            canvas.drawRoundRect(rect, params.cornerRadius.toFloat(), params.cornerRadius.toFloat(), paint)

        return bitmap
    }

    /**
     * 获取阴影位图（带缓存）
     */
    fun getShadow(params: ShadowParams) : Bitmap {
        // 尝试从缓存获取
        val cached = bitmapCache.get(params)
        if (cached != null) {
            return cached
        }

        val bitmap = drawShadow(params)

        // 存入缓存
        bitmapCache.put(params, bitmap)
        return bitmap
    }


    /**
     * 清理缓存
     */
    fun clearCache() {
        bitmapCache.evictAll()
    }
}
