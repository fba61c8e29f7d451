package com.ixnovik.privacy.ui

import activity.monitor.PackageUtils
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

    override fun setImmersionConfig(immersionBar: ImmersionBar?) {
        immersionBar?.LiLI1I(requireContext().resources.getBoolean(R.bool.enabledFlag))?.let {
            it.I丨.apply {
                丨1L = 0
                lLiILL丨 = 0
            }
            it.LlillI(false)?.i丨iIlI1l丨()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside the settings activity the content also sits below its 44dp title bar
        val offset = if (activity is PrivacySettingsActivity) {
            requireContext().getSystemDimensionPixelSize() + dpToPx(44)
        } else {
            requireContext().getSystemDimensionPixelSize()
        }
        binding.ll.setPadding(dpToPx(10.0), offset, dpToPx(10.0), 0)
        binding.itemPush.switch.isChecked = MmkvSettings.getFirstFlag()
        binding.itemPush.switch.setOnCheckedChangeListener { _, isChecked ->
            MmkvSettings.setSecondFlag(isChecked)
        }
        binding.itemService.setOnDebouncedClickListener {
            PrivacyDialogHelper.instance.openSdkList(requireContext())
        }
        binding.itemPrivacy.setOnDebouncedClickListener {
            PrivacyDialogHelper.instance.openChildrenPrivacy(requireContext())
        }
        binding.itemFeedback.setOnDebouncedClickListener {
            PrivacyDialogHelper.instance.openPrivacyPolicy(requireContext())
        }
        binding.itemVersion.let {
            it.setRightText(PackageUtils.getVersionName(ForegroundListeners.getApplication()))
            it.setArrowVisible(false)
        }
        binding.itemChannel.let {
            it.setRightText(SdkRegistry.getService().getChannel())
            it.setArrowVisible(false)
        }
        // A long press on the version row reveals the channel row
        binding.itemVersion.setOnLongClickListener {
            binding.itemChannel.visibility = View.VISIBLE
            true
        }

        SdkRegistry.getService().showAd(binding.adContainer)
    }
}
