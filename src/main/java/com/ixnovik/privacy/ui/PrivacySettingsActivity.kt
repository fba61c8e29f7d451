/*
 * Hosts the privacy settings fragment under a toolbar whose title, back button and colors are set
 * here. Two optional intent extras, read through createExtra, choose a dark look: white icon and
 * title, plus a background color if one is passed.
 */
package com.ixnovik.privacy.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.effects.inflateToolbar
import app.extras.createExtra
import com.solroto.base.binding.BindingActivity
import com.ixnovik.privacy.R
import com.ixnovik.privacy.databinding.PrivacyActivitySettingsBinding
import ixbeRo.TitlePlacer

public class PrivacySettingsActivity : BindingActivity<PrivacyActivitySettingsBinding>() {

    /**
     * Nullable because the extra may be absent. An absent flag counts as not dark.
     */
    private val isDarkTheme: Boolean? by createExtra(StringCrypt.StringDecoder.decode(byteArrayOf(72,-50,108,117,81,-43,-73,-21,105,-23,68,125,100,-69), byteArrayOf(37,-66,1,16,50,-96,-42,-113)))
    private val backgroundColor: Int? by createExtra(StringCrypt.StringDecoder.decode(byteArrayOf(12,-110,-60,123,7,-85,-73,-6,-43,79,38,-13,10,-25,-103,18,-44,52,-32,78), byteArrayOf(-86,-31,-72,20,105,-56,-37,-63)))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment goes into the view with id closeButton. Allowing state loss avoids an
        // exception if the state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.closeButton, PrivacySettingsFragment())
            .commitAllowingStateLoss()
    } 

    override fun getTitlePlacer(): TitlePlacer = TitlePlacer.OVER_CONTENT

    override fun getTitleView(): View = inflateToolbar {

            title.setText(StringCrypt.StringDecoder.decode(byteArrayOf(56,51,-123,112,44,43,7,29,7,61,-36,17,33,94,-18,-99), byteArrayOf(-54,102,104,18,-88,118,-25,-102)))
            back.isVisible = true


            if (isDarkTheme == true) {
                back.setColorFilter(Color.WHITE)
                title.setTextColor(Color.WHITE)

                // This color is applied only inside the dark branch, so a color passed without the
                // flag is ignored.
                backgroundColor?.let { root.setBackgroundColor(it) }
            }


            back.setOnClickListener(::onBackClick)
        }

    /**
     * The clicked view is unused. The click is passed on to the activity's own back handling.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }
}
