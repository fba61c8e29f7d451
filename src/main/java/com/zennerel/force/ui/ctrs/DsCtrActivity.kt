/*
 * Shows a remote-control screen for one brand, as a TV or a set-top box. start() packs the brand,
 * type and source into Intent extras, and onCreate reads them back before setupViews runs.
 * setupViews reads the lateinit fields, so it must run after they are set. Each control button
 * gets a provider that reads switchOn, and the switch button flips that flag. On the first flip,
 * unless the screen was opened from history, it saves the brand and type through ForceRepository.
 */
package com.zennerel.force.ui.ctrs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.util.setupDelayedClick
import com.zennerel.force.databinding.ActivityDsCtrBinding
import com.solroto.base.binding.BindingActivity
import ixbeRo.TitlePlacer
import kotlinx.coroutines.launch
import force.cache.ForceRepository
import app.textutil.setOnDebouncedClickListener

class DsCtrActivity : BindingActivity<ActivityDsCtrBinding>() {

    private lateinit var brandName: String
    private lateinit var type: String // "ds" shows the TV label, anything else the set-top box label
    private lateinit var fromSource: String // "his"/"add"
    private var switchOn = false
    private var inHistory = false

    fun setupViews() {
        binding.tvName.text = brandName + (if (type == "ds") "电视" else "机顶盒")

        binding.backIv.setOnDebouncedClickListener { finish() }
        binding.layoutBack.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { switchOn }) {  }
        binding.layoutMenu.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { switchOn }) {  }


        binding.leftLl.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { switchOn }) {  }

        binding.rightLl.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { switchOn }) {  }

        binding.topLl.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { switchOn }) {  }

        binding.downLl.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { switchOn }) {  }

        binding.confirmBtn.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { switchOn }) {  }

        binding.volumePlusLl.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { switchOn }) {  }

        binding.volumeReduceLl.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { switchOn }) {  }

        binding.channelPlusLl.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { switchOn }) {  }

        binding.channelReduceLl.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { switchOn }) {  }

        // This is the only button given a constant true provider, so it does not depend on
        // switchOn; isShowFeed sees the state before the flip below.
        binding.switchRl.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { true }, isShowFeed = { !switchOn }) {
            switchOn = !switchOn

            // Store the remote in history the first time it is switched, unless it was opened from history
            if (!inHistory) {
                // The flag is set before the coroutine starts, so quick repeated toggles insert
                // only once even while the first insert is still pending.
                inHistory = true
                // lifecycleScope cancels the insert if the activity is destroyed first.
                lifecycleScope.launch {
                    ForceRepository.insert(brandName, type)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getStringExtra returns null for a missing key, and toString() turns that into the text
        // "null", so the lateinit fields always get a value.
        brandName = intent.getStringExtra("brandName").toString()
        type = intent.getStringExtra("type").toString()
        fromSource = intent.getStringExtra("from").toString()
        // A missing "from" extra becomes "null", which is not "his", so the remote is saved on its
        // first switch.
        inHistory = fromSource == "his"

        setupViews()
    }

    override fun getTitlePlacer(): TitlePlacer {
        return TitlePlacer.OVER_CONTENT
    }

    companion object {
        /**
         * When from is left at its "add" default, the first switch toggle saves the remote to
         * history.
         */
        fun start(context: Context, brandName: String, type: String, from: String = "add") {
            val intent = Intent(context, DsCtrActivity::class.java).apply {
                putExtra("brandName", brandName)
                putExtra("type", type)
                putExtra("from", from)
            }
            context.startActivity(intent)
        }
    }
}
