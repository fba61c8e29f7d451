/*
 * Checks the two ways AudioPlayer builds a player for a raw resource. createPlayer returns one
 * that is already playing. createPlayerWithoutPrepare returns one that stays idle until the caller
 * calls start, which then succeeds with no further preparation.
 */
package app.audio

import com.zennerel.force.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
    @Test
    fun playsARawSoundAtOnceOrHandsItOverPrepared() {
        // The MediaInfo below gives the sound a 300 ms duration and a preparation delay of 0, so
        // preparing finishes at once on the shadow player.
        val context = RuntimeEnvironment.getApplication()
        // the host decodes no audio: tell its media player how long the raw sound is
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${context.packageName}/${R.raw.hit_sound}"), ShadowMediaPlayer.MediaInfo(300, 0))
        assertTrue(AudioPlayer.createPlayer(context, R.raw.hit_sound)!!.isPlaying)
        // This variant must not start on its own, and start() working right away shows that it
        // came back ready to play.
        val prepared = AudioPlayer.createPlayerWithoutPrepare(context, R.raw.hit_sound)!!
        assertFalse(prepared.isPlaying)
        prepared.start()
        assertTrue(prepared.isPlaying)
    }
}
