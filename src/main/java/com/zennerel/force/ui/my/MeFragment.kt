/*
 * Builds the "me" tab page: settings rows open the app config's service, privacy and feedback
 * pages, and show the channel; two rows toggle the click sound and vibrate flags in
 * ForceCacheSettings. Each toggle flips its stored flag and then redraws its switch icon from that
 * flag. onViewCreated wires the rows and then starts an ad check. Every onResume reports a page
 * event and asks for a banner in adContainer.
 */
package com.zennerel.force.ui.my

import ad.force.RewardAdController
import android.graphics.Color
import app.device.EventReporter
import app.textutil.setOnDebouncedClickListener
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zennerel.force.AppHolder
import com.zennerel.force.R
import com.zennerel.force.databinding.FragmentMeBinding
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingFragment
import force.cache.ForceCacheSettings
import kotlinx.coroutines.launch

/**
 * 我的 Fragment
 */

class MeFragment : BindingFragment<FragmentMeBinding>() {

    // 沉浸式状态栏设置
    override fun setupImmersion(immersionBar: ImmersionBar?) {
        // If immersionBar is null the whole chain is skipped; otherwise it makes both bars
        // transparent with dark status text and lets content draw under them.
        immersionBar?.statusBarDarkFont(true)
            ?.apply { barParams.apply { statusBarColor = Color.TRANSPARENT; navigationBarColor = Color.TRANSPARENT } }
            ?.fitsSystemWindows(false)
            ?.init()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to this page reports the event again.
        EventReporter.reporter.trackEvent("my_page")

        RewardAdController.showBanner(binding.adContainer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListeners()
        lifecycleScope.launch {
            // The coroutine is tied to lifecycleScope, so it is cancelled when the fragment's
            // lifecycle ends.
            RewardAdController.checkAndShow(requireActivity())
        }
    }

    /**
     * This touches binding, so it may only run once the view exists, as it does from
     * onViewCreated.
     */
    private fun initClickListeners() {
        // 客服
        binding.settings.binding.itemService.setOnDebouncedClickListener {
            AppHolder.getConfig().openService(requireContext())
        }
        // 隐私协议
        binding.settings.binding.itemPrivacy.setOnDebouncedClickListener {
            AppHolder.getConfig().openPrivacyPolicy(requireContext())
        }
        // 意见反馈
        binding.settings.binding.itemFeedback.setOnDebouncedClickListener {
            AppHolder.getConfig().openFeedback(requireContext())
        }
        // 渠道号显示
        binding.settings.binding.itemChannel.rightText = AppHolder.getConfig().channel
        // 初始化UI
        binding.settings.setupItems()
        // The icons are drawn from the stored flags before any click, so the switches start out
        // matching the saved state.
        updateSoundIcon()
        updateVibrateIcon()

        // 声音开关
        binding.soundRl.setOnDebouncedClickListener {
            // The stored flag is flipped before the icon is redrawn; for example, true becomes
            // false and ic_switch_off is shown.
            ForceCacheSettings.clickSound = !ForceCacheSettings.clickSound
            updateSoundIcon()
        }

        // 震动开关
        binding.vibrateRl.setOnDebouncedClickListener {
            ForceCacheSettings.clickVibrate = !ForceCacheSettings.clickVibrate
            updateVibrateIcon()
        }
    }

    /**
     * This reads the setting on each call and keeps no copy, so the icon always follows
     * ForceCacheSettings.
     */
    private fun updateSoundIcon() {
        binding.soundIv.setImageResource(
            if (ForceCacheSettings.clickSound) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off
        )
    }

    private fun updateVibrateIcon() {
        binding.vibrateIv.setImageResource(
            if (ForceCacheSettings.clickVibrate) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off
        )
    }
}
