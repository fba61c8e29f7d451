/*
 * Reads each home card's icon PNG straight from the source resources and checks that the pixel at
 * its centre differs from the card's colour, so that each icon stands out on its own card.
 */
package com.zennerel.force

import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeIconsTest {
    @Test
    fun eachHomeCardIconShowsOnItsCard() {
        val res = RuntimeEnvironment.getApplication().resources
        // the art is read as files, so the check needs no graphics mode of the host
        val cards = mapOf("ic_air_conditioner" to R.color.card_kt, "ic_tv" to R.color.card_ds,
            "ic_set_top_box" to R.color.card_jdh, "ic_fan" to R.color.card_fs)
        for ((icon, card) in cards) {
            val art = ImageIO.read(File("src/main/res/mipmap-xxhdpi/$icon.png"))
            // The icon name is the failure message, so a failure names the icon.
            assertNotEquals(icon, res.getColor(card, null), art.getRGB(art.width / 2, art.height / 2))
        }
    }
}
