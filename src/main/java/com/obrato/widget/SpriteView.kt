/*
 * Runs a tap game on the main thread. start() clears state and begins spawnSprites(), which keeps
 * posting waves of falling bitmap sprites to the handler until reset() removes its callbacks.
 * onDraw advances, prunes and draws every sprite and then invalidates itself, so frames repeat
 * continuously. A touch that hits a sprite removes it, adds to score, calls onHit, may play a
 * sound and adds a rising text sprite. configure() must supply the bitmap before start(), or no
 * waves spawn.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.random.Random
import app.textutil.dpToPx

class SpriteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    var bitmap: Bitmap? = null
    var score = 0
    var playSound = false
    var running = false
    var onHit: (() -> Unit)? = null

    private val sprites = mutableListOf<Sprite>()
    /**
     * The paint is lazy, so dpToPx first runs when the paint is first used. All sprites share this
     * paint, and configure() sets its colour.
     */
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            textSize = dpToPx(22).toFloat()
        }
    }

    /**
     * Posted spawns run on the main looper, the same thread that runs onDraw and onTouchEvent.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun reset() {
        running = false
        // Removing every callback stops both pending sprite additions and the self-rescheduling
        // spawn loop.
        handler.removeCallbacksAndMessages(null)
        sprites.clear()
    }

    fun configure(bitmap: Bitmap, color: Int = 0xFFFBEEDA.toInt(), playSound: Boolean = true, onHit: (() -> Unit)? = null) {
        paint.color = color
        this.bitmap = bitmap
        this.onHit = onHit
        this.playSound = playSound
    }

    override fun onDraw(canvas: Canvas) {
        // The list iterator removes finished sprites in place. update runs before isDone, so a
        // sprite that leaves the canvas this frame is dropped without being drawn.
        sprites.listIterator().apply {
            while (hasNext()) {
                val sprite = next()
                sprite.update(canvas)
                if (sprite.isDone()) {
                    remove()
                } else {
                    sprite.draw(canvas, paint)
                }
            }
        }
        // The next frame is requested unconditionally, whether or not running is set.
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        // The loop returns on the first hit, so the list changes only just before leaving it, and
        // one tap scores at most one sprite.
        sprites.forEach {
            if (it.hitTest(event)) {
                sprites.remove(it)
                score += 1
                onHit?.invoke()
                sprites.add(TextSprite(event.x, event.y))
                if (playSound) {
                    playHitSound(context)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun playHitSound(context: Context) {
        // MediaPlayer.create returns null when it fails. Any resulting exception is printed and
        // swallowed here, so a sound failure does not break touch handling.
        try {
            val mediaPlayer = MediaPlayer.create(context, R.raw.hit_sound)
            mediaPlayer.setOnPreparedListener(::onPreparedStart)
            // Each hit creates a new player, so each one releases itself when playback completes.
            mediaPlayer.setOnCompletionListener { it.release() }
            // MediaPlayer.create() returns an already prepared player
            mediaPlayer.start()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun start() {
        reset()
        running = true
        score = 0

        spawnSprites()

        invalidate()
    }

    // Drops a wave of sprites at staggered times, then schedules the next wave.
    private fun spawnSprites() {
        // Without a bitmap, no wave spawns and the loop is not rescheduled.
        val bitmap = bitmap ?: return

        val numSprites = Random.nextInt(3, 6)
        // Each wave has 3 to 5 sprites placed in numSprites+1 equal columns, all shifted by one
        // random offset smaller than a column. For example, width 600 with 4 sprites gives a 120px
        // column and x = offset + 0, 120, 240, 360.
        val deltaX = Random.nextFloat() / (numSprites + 1) * width

        val sprites = (0 until numSprites).map {
            val x = deltaX + width / (numSprites + 1f) * it
            // Each sprite drifts 1px right and falls 10 to 14px per frame. wrap stays false, so
            // the sprite finishes once it leaves the canvas.
            BitmapSprite(bitmap, x, 1.0f, 10 + Random.nextFloat() * 4)
        }
        sprites.shuffled().forEach {
            val delay = Random.nextLong(0, 500)
            handler.postDelayed({ this.sprites.add(it) }, delay)
        }

        // Every sprite in this wave is added within 499 ms, before the next wave spawns 500 to 999
        // ms later.
        val delay = Random.nextLong(500, 1000)
        handler.postDelayed({ spawnSprites() }, delay)
    }

    interface Sprite {
        fun draw(canvas: Canvas, paint: Paint)
        fun update(canvas: Canvas)
        fun hitTest(event: MotionEvent): Boolean
        fun isDone(): Boolean
    }

    /**
     * right and bottom hold the bounds from the last update and are used for hit testing. Without
     * wrap, the sprite finishes when it passes off the canvas.
     */
    class BitmapSprite(
        private val bitmap: Bitmap,
        private var x: Float = 0f,
        private var velocityX: Float = 0.5f,
        private var velocityY: Float = 8f,
        private val wrap: Boolean = false
    ) : Sprite {

        private val width = bitmap.width
        private val height = bitmap.height
        private var right = 0f
        private var bottom = 0f
        private var y = 0f
        private var finished = false

        override fun draw(canvas: Canvas, paint: Paint) {
            if (finished) {
                return
            }
            canvas.drawBitmap(bitmap, x, y, paint)
        }

        /**
         * The sprite moves first and then checks its bounds. right and bottom are recomputed last,
         * so the leftward and upward checks see the previous frame's far edges.
         */
        override fun update(canvas: Canvas) {
            x += velocityX
            if (velocityX > 0) {
                if (x > canvas.width) {
                    if (wrap) {
                        x = 0f
                    } else {
                        finished = true
                    }
                }
            }
            if (velocityX < 0) {
                if (right < 0) {
                    if (wrap) {
                        x = canvas.width.toFloat()
                    } else {
                        finished = true
                    }
                }
            }
            y += velocityY
            if (velocityY > 0) {
                if (y > canvas.height) {
                    if (wrap) {
                        y = 0f
                    } else {
                        finished = true
                    }
                }
            }
            if (velocityY < 0) {
                if (bottom < 0) {
                    if (wrap) {
                        y = canvas.height.toFloat()
                    } else {
                        finished = true
                    }
                }
            }
            right = x + width
            bottom = y + height
        }

        override fun hitTest(event: MotionEvent): Boolean {
            if (finished) {
                return false
            }
            // Only the initial press counts, so moving or releasing over a sprite never hits it.
            if (event.action == MotionEvent.ACTION_DOWN) {
                val eventX = event.x
                val eventY = event.y
                return eventX in x..right && eventY in y..bottom
            }
            return false
        }

        override fun isDone(): Boolean {
            return finished
        }
    }

    /**
     * The text rises 2px per update from the touch point and finishes after climbing 28dp. It
     * never takes hits.
     */
    class TextSprite(startX: Float, startY: Float) : Sprite {
        private var x = startX
        private var y = startY
        private val velocityY = -2f
        private var finished = false
        private val limitY = startY - dpToPx(28)

        override fun draw(canvas: Canvas, paint: Paint) {
            if (finished) {
                return
            }
            canvas.drawText(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()), x, y, paint)
        }

        override fun update(canvas: Canvas) {
            y += velocityY
            if (y <= limitY) {
                finished = true
            }
        }

        override fun hitTest(event: MotionEvent): Boolean {
            return false
        }

        override fun isDone(): Boolean {
            return finished
        }
    }

    /**
     * This is also registered as the prepared listener in playHitSound.
     */
    private fun onPreparedStart(mediaPlayer: MediaPlayer?) {
        mediaPlayer?.start()
    }
}
