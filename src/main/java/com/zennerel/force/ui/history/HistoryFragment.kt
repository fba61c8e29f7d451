/*
 * Shows four tappable rows, each of which calls the reward-ad controller and then opens
 * HistoryActivity with its own code string. Ad calls run in coroutines tied to the fragment's
 * lifecycle, which cancels them when that lifecycle ends.
 */
package com.zennerel.force.ui.history

import ad.force.RewardAdController
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.textutil.setOnDebouncedClickListener
import com.zennerel.force.databinding.FragmentHistoryBinding
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingFragment
import kotlinx.coroutines.launch

class HistoryFragment : BindingFragment<FragmentHistoryBinding>() {

    override fun setupImmersion(immersionBar: ImmersionBar?) {
        // Nothing is set when the bar is null; fitsSystemWindows(false) lets content draw under
        // the transparent bars.
        immersionBar?.statusBarDarkFont(true)?.let { bar ->
            // Both bar colours transparent
            val params = bar.barParams
            params.statusBarColor = Color.TRANSPARENT
            params.navigationBarColor = Color.TRANSPARENT
            bar.fitsSystemWindows(false)?.init()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the banner call repeats after returning from HistoryActivity.
        RewardAdController.showBanner(binding.adContainer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupClickListeners()

        lifecycleScope.launch {
            RewardAdController.checkAndShow(requireActivity())
        }
    }

    fun setupClickListeners() {
        binding.ktRl.setOnDebouncedClickListener {
            // Both calls share one coroutine, so HistoryActivity.start runs only after
            // unlockAndShow returns; the other three rows follow the same order with their own
            // code.
            lifecycleScope.launch {
                RewardAdController.unlockAndShow(requireActivity())
                HistoryActivity.start(requireContext(), "kt")
            }
        }
        binding.dsRl.setOnDebouncedClickListener {
            lifecycleScope.launch {
                RewardAdController.unlockAndShow(requireActivity())
                HistoryActivity.start(requireContext(), "ds") 
            }
        }
        binding.jdhRl.setOnDebouncedClickListener {
            lifecycleScope.launch {
                RewardAdController.unlockAndShow(requireActivity())
                HistoryActivity.start(requireContext(), "jdh")
            }
        }
        binding.fsRl.setOnDebouncedClickListener {
            lifecycleScope.launch {
                RewardAdController.unlockAndShow(requireActivity())
                HistoryActivity.start(requireContext(), "fs")
            }
        }
    }
}
