package com.zennerel.force

import android.graphics.BitmapFactory
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeIconsTest {
    @Test
    fun eachHomeCardIconShowsOnItsCard() {
        val res = RuntimeEnvironment.getApplication().resources
        val cards = mapOf(R.mipmap.ic_air_conditioner to R.color.card_kt, R.mipmap.ic_tv to R.color.card_ds,
            R.mipmap.ic_set_top_box to R.color.card_jdh, R.mipmap.ic_fan to R.color.card_fs)
        for ((icon, card) in cards) {
            val art = BitmapFactory.decodeResource(res, icon)
            assertNotEquals(res.getColor(card, null), art.getPixel(art.width / 2, art.height / 2))
        }
    }
}
