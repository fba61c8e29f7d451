/*
 * A settings panel view that inflates its binding into itself and fills the logo, app name and
 * version row from the app's package info. A long press on the version row reveals the channel
 * row. The owner calls setupItems to bind the push switch to the MMKV setting.
 */
package com.obrato.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.pkginfo.PackageInfoHelper
import com.obrato.widget.databinding.CommonSettingsBinding
import settings.mmkv.MmkvSettings

class CommonSettings @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is declared before init so it exists when init runs. attachToRoot true places
     * the layout inside this FrameLayout.
     */
    val binding: CommonSettingsBinding =
        CommonSettingsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ivLogo.setImageDrawable(PackageInfoHelper.getAppIcon(context))
        binding.tvAppName.setText(PackageInfoHelper.getAppLabel(context))
        binding.itemVersion.rightText = PackageInfoHelper.getVersionName(context)
        binding.itemVersion.setArrowVisible(false)
        binding.itemChannel.setArrowVisible(false)
        binding.itemVersion.setOnLongClickListener { showChannelItem(settings = this) }
    }

    /**
     * Returns true to consume the long click. Nothing in this class hides the channel row again.
     */
    private fun showChannelItem(settings: CommonSettings): Boolean {
        settings.binding.itemChannel.visibility = VISIBLE
        return true
    }

    // The push row shows and stores the same push flag as the privacy settings page.
    fun setupItems() {
        // The switch is set before the listener is attached, so loading the stored value doesn't
        // write it back.
        binding.itemPush.switch.isChecked = MmkvSettings.personalizedRecommendEnabled
        binding.itemPush.switch.setOnCheckedChangeListener { _, isChecked -> MmkvSettings.personalizedRecommendEnabled = isChecked }
    }

    fun hideLogoAndAppName() {
        binding.ivLogo.visibility = GONE
        binding.tvAppName.visibility = GONE
    }


}
