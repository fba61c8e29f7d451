/*
 * Builds the privacy settings screen. It draws behind transparent system bars, pads its content
 * itself, binds a switch to the stored personalized-recommendation flag, and routes three rows to
 * PrivacyDialogHelper pages. It also shows the version name and channel in two rows and hands an
 * ad container to the SDK service. All wiring happens once, in onViewCreated, after the binding
 * exists.
 */
package com.ixnovik.privacy.ui

import activity.monitor.PackageUtils
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.sdk.SdkRegistry
import app.textutil.dpToPx
import app.textutil.getSystemDimensionPixelSize
import app.textutil.setOnDebouncedClickListener
import app.util2.ForegroundListeners
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingFragment
import com.ixnovik.privacy.PrivacyDialogHelper
import com.ixnovik.privacy.R
import com.ixnovik.privacy.databinding.PrivacyFragmentSettingsBinding
import settings.mmkv.MmkvSettings

class PrivacySettingsFragment : BindingFragment<PrivacyFragmentSettingsBinding>() {

    /**
     * Dark status bar text follows the enabledFlag boolean resource. With fitsSystemWindows off,
     * the content lies under both transparent bars, which is why onViewCreated adds its own top
     * padding.
     */
    override fun setupImmersion(immersionBar: ImmersionBar?) {
        immersionBar?.statusBarDarkFont(requireContext().resources.getBoolean(R.bool.enabledFlag))?.let {
            it.barParams.apply {
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
            }
            it.fitsSystemWindows(false)?.init()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside the settings activity the content also sits below its 44dp title bar
        val offset = if (activity is PrivacySettingsActivity) {
            getSystemDimensionPixelSize(requireContext()) + dpToPx(44)
        } else {
            getSystemDimensionPixelSize(requireContext())
        }
        // Content gets 10dp on the left and right, the computed offset on top and nothing at the
        // bottom.
        binding.ll.setPadding(dpToPx(10.0), offset, dpToPx(10.0), 0)
        // The switch takes the stored value before its listener is attached, so this initial
        // setting is not written back.
        binding.itemPush.switch.isChecked = MmkvSettings.personalizedRecommendEnabled
        // Each toggle is saved at once, with no confirmation step.
        binding.itemPush.switch.setOnCheckedChangeListener { _, isChecked ->
            MmkvSettings.personalizedRecommendEnabled = isChecked
        }
        binding.itemService.setOnDebouncedClickListener {
            PrivacyDialogHelper.openSdkList(requireContext())
        }
        binding.itemPrivacy.setOnDebouncedClickListener {
            PrivacyDialogHelper.openChildrenPrivacy(requireContext())
        }
        // The row bound to itemFeedback opens the privacy policy page.
        binding.itemFeedback.setOnDebouncedClickListener {
            PrivacyDialogHelper.openPrivacyPolicy(requireContext())
        }
        binding.itemVersion.let {
            it.rightText = PackageUtils.getVersionName(ForegroundListeners.getApplication())
            it.setArrowVisible(false)
        }
        // The channel text is set here, and the row is shown by the long press on the version row
        // below.
        binding.itemChannel.let {
            it.rightText = SdkRegistry.getService().getChannel()
            it.setArrowVisible(false)
        }
        // A long press on the version row reveals the channel row
        binding.itemVersion.setOnLongClickListener {
            binding.itemChannel.visibility = View.VISIBLE
            // Returning true consumes the long press, so no click is handled after it.
            true
        }

        SdkRegistry.getService().attachAdContainer(binding.adContainer)
    }
}
