/*
 * Shows a feed ad inside a fragment and keeps refreshing it while the view exists. newInstance
 * stores the position in the arguments, and onViewCreated reads it back and starts loadAd. loadAd
 * re-posts itself to a main-thread handler, and onDestroyView clears that handler so the loop ends
 * with the view.
 */
package com.quatatec.ad.widget

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.quatatec.ad.FeedAdView
import com.quatatec.ad.databinding.AdLayoutHomeAdBinding
import crypt.StringDecoder

class HomeAdFragment : androidx.fragment.app.Fragment() {
    companion object {
        fun newInstance(position: String) = HomeAdFragment().apply {
            // The bundle key comes from the same decode call that onViewCreated uses to read the
            // position back.
            arguments = bundleOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to position)
        }
    }
    lateinit var binding: AdLayoutHomeAdBinding
    var adPosition: String = ""
    private var lastLoadTime = 0L
    private val adIntervalMillis = 60000L
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs every 10 seconds but shows a new ad only once 60 seconds have passed. Because
     * lastLoadTime starts at 0, the first call shows an ad, calls at 10 to 50 seconds skip, and
     * the call at 60 seconds shows again. A throw before postDelayed is swallowed and ends the
     * loop.
     */
    fun loadAd() {
        try {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastLoadTime >= adIntervalMillis) {
                FeedAdView(adPosition, binding.flAd1).show()
                lastLoadTime = currentTime
            }
            // 定时刷新广告
            handler.postDelayed({ loadAd() }, 10000)
        } catch (e: Throwable) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AdLayoutHomeAdBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adPosition = requireArguments().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
        loadAd()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

}
