/*
 * Shows a brand's fan control screen, opened through start, which puts the brand name and an
 * origin tag into the intent. onCreate reads them back, derives inHistory from the tag and then
 * wires the buttons. The switch button flips the shared enabled flag, which the other buttons read
 * through their providers. On the first toggle it saves the brand with type "fs", unless the
 * screen came from history.
 */
package com.zennerel.force.ui.ctrs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import force.cache.ForceRepository
import com.zennerel.force.databinding.ActivityFsCtrBinding
import com.solroto.base.binding.BindingActivity
import kotlinx.coroutines.launch
import ixbeRo.NoOpPlacer
import app.textutil.setOnDebouncedClickListener
import app.util.setupDelayedClick

/**
 * 风扇控制界面
 */
class FsCtrActivity : BindingActivity<ActivityFsCtrBinding>() {

    lateinit var brandName: String

    lateinit var from: String

    /**
     * True when the brand is already recorded, so the switch does not insert it again; set from
     * the origin tag or after the first insert.
     */
    var inHistory = false

    /**
     * Power state read by the button providers; starts off on every launch and is not restored
     * from saved state.
     */
    var enabled = false

    override fun getTitlePlacer(): NoOpPlacer {
        return NoOpPlacer.instance
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes the text "null", because toString on a null String? returns that
        // text.
        brandName = intent.getStringExtra("brandName").toString()
        from = intent.getStringExtra("from").toString()
        // Only the tag "his" counts as history; start's default "add" leaves inHistory false.
        inHistory = from == "his"

        setupViews()

    }

    fun setupViews() {
        binding.tvName.text = "${brandName}风扇"
        binding.backIv.setOnDebouncedClickListener { finish() }

        binding.plusLl.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { enabled }) {
        }
        binding.reduceLl.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { enabled }) {
        }
        binding.shakeBtn.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { enabled }) {
        }
        binding.switchBtn.setupDelayedClick(fm = supportFragmentManager, isOpenProvider = { true }, isShowFeed = { !enabled }) {
            enabled = !enabled
            // 只在第一次打开开关时记录一次
            if (!inHistory) {
                // Set before the coroutine runs, so repeated toggles cannot queue a second insert.
                inHistory = true
                lifecycleScope.launch {
                    ForceRepository.insert(brandName, "fs")
                }
            }
        }
    }

    companion object {

        fun start(context: Context, brandName: String, from: String = "add") {
            val intent = Intent(context, FsCtrActivity::class.java)
            intent.putExtra("brandName", brandName)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }
}
