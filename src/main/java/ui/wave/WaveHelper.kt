/*
 * Sets a WaveView's waves from one decoded text: all of it when successStair is 2, otherwise only
 * its first successStair lines.
 */
package ui.wave

object WaveHelper {
    @JvmStatic
    fun applyWaves(waveView: WaveView, successStair: Int) {
        if (successStair == 2) {
            waveView.setWaves(StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            // subList throws if successStair is negative or exceeds the line count.
            waveView.setWaves(
                StringCrypt.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    .split("\n").subList(0, successStair).joinToString("\n")
            )
        }
    }
}
