/*
 * Creates MediaPlayer instances from raw resources, either idle or already started, and turns any
 * failure into a printed stack trace and a null result.
 */
package app.audio

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

//简单播放音频
object AudioPlayer {

    fun createPlayerWithoutPrepare(context: Context, @RawRes rawId: Int): MediaPlayer? {
        return try {
            MediaPlayer.create(context, rawId)
        }catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun createPlayer(context: Context, @RawRes rawId: Int): MediaPlayer? {
        return try {
            val player = MediaPlayer.create(context, rawId)
            // MediaPlayer.create() returns an already prepared player
            player.start()
            player
        }catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
