/*
 * Gives short vibration and click-sound feedback, with the sound held in a single shared
 * SoundPool. loadSound must run before playFeedback will do anything, while playSound simply does
 * nothing if no pool exists. release clears the pool and the loaded flag, so a later loadSound
 * builds it again. Every failure is logged and swallowed.
 */
package app.util

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log

object HapticSoundPlayer {

    private const val VIBRATION_DURATION_MS = 50L
    private const val CLICK_SOUND_ASSET = "click_audio.mp3"
    private const val TAG = "HapticFeedback"

    private var soundPool: SoundPool?=null
    /**
     * This stays 0 when no pool exists to load into.
     */
    private var soundId = 0
    private var soundLoaded = false

    /**
     * 以适配 Android 12 以上版本
     */
    fun vibrate(context: Context) {
        val vibrator: Vibrator
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        } else {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // A device without a vibrator gets nothing, and any exception from vibrate is only logged.
        if (vibrator.hasVibrator()) try {
            if (sdkInt >= Build.VERSION_CODES.O) {
                val effect = VibrationEffect.createOneShot(VIBRATION_DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE)
                vibrator.vibrate(effect)
            } else {
                vibrator.vibrate(VIBRATION_DURATION_MS)
            }
        } catch (e: Exception) {
            Log.e(TAG, "${e.message}")
        }
    }

    fun loadSound(context: Context) {
        // Repeat calls do nothing until release resets the flag.
        if (soundLoaded) return
        try {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            // A single stream means at most one click sound plays at a time.
            soundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build()
            // use closes the asset descriptor once load returns.
            context.assets.openFd(CLICK_SOUND_ASSET).use { afd ->
                soundId = soundPool?.load(afd, 1) ?:0
            }
            // If openFd throws, the flag stays false even though a pool was built, so the next
            // call builds a new pool.
            soundLoaded = true
        } catch (e: Exception) {
            Log.e(TAG, "${e.message}")
        }
    }

    fun playSound() {
        try {
            // The arguments are full left and right volume, priority 0, no loop and normal rate.
            soundPool?.play(soundId, 1f, 1f, 0, 0, 1f)
        } catch (e: Exception) {
            Log.e(TAG, "${e.message}")
        }
    }

    fun playFeedback(context: Context) {
        // Without a successful loadSound, neither the vibration nor the sound runs.
        if (!soundLoaded) {
            Log.w(TAG, "")
            return
        }
        vibrate(context)
        playSound()
    }

    fun release() {
        soundPool?.release()
        soundPool = null
        soundLoaded = false
    }

}
