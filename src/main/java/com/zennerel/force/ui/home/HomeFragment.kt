/*
 * Home screen with four cards, each bound to a brand type key; a debounced click awaits a reward
 * ad in a lifecycle coroutine before opening brand selection with that key. Setup runs in
 * onViewCreated, which wires clicks, loads the tap sound and checks for an ad, while onResume
 * shows a banner each time and onDestroy releases the sound player.
 */
package com.zennerel.force.ui.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.textutil.setOnDebouncedClickListener
import app.util.HapticSoundPlayer
import ad.force.RewardAdController
import android.graphics.Color
import com.zennerel.force.ui.brand.BrandSelectActivity
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingFragment
import com.zennerel.force.databinding.FragmentHomeBinding
import kotlinx.coroutines.launch

class HomeFragment : BindingFragment<FragmentHomeBinding>() {

    // Each card first goes through the reward ad, then opens the brand selection for its type
    fun setupCardClicks() {
        binding.ktRl.setOnDebouncedClickListener {
            // Running both calls in one coroutine means start follows only after unlockAndShow
            // returns, and nothing runs if the fragment's scope is cancelled first.
            lifecycleScope.launch {
                RewardAdController.unlockAndShow(requireActivity())
                BrandSelectActivity.start(requireContext(), "kt")
            }
        }
        binding.dsRl.setOnDebouncedClickListener {
            lifecycleScope.launch {
                RewardAdController.unlockAndShow(requireActivity())
                BrandSelectActivity.start(requireContext(), "ds")
            }
        }
        binding.jdhRl.setOnDebouncedClickListener {
            lifecycleScope.launch {
                RewardAdController.unlockAndShow(requireActivity())
                BrandSelectActivity.start(requireContext(), "jdh")
            }
        }
        binding.fsRl.setOnDebouncedClickListener {
            lifecycleScope.launch {
                RewardAdController.unlockAndShow(requireActivity())
                BrandSelectActivity.start(requireContext(), "fs")
            }
        }
    }

    override fun setupImmersion(immersionBar: ImmersionBar?) {
        // A null bar skips all styling.
        immersionBar?.statusBarDarkFont(true)?.let {
            it.barParams.statusBarColor = Color.TRANSPARENT
            it.barParams.navigationBarColor = Color.TRANSPARENT
            // Disabling window fitting lets content draw under the transparent bars before init
            // applies them.
            it.fitsSystemWindows(false)?.init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        HapticSoundPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the banner is requested again after returning to this screen.
        RewardAdController.showBanner(binding.adContainer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCardClicks()
        HapticSoundPlayer.loadSound(requireContext())
        lifecycleScope.launch {
            RewardAdController.checkAndShow(requireActivity())
        }
    }
}
