/*
 * Shows a hardware description screen whose only wired behaviour is a debounced back button that
 * closes the activity. It is launched through start with no extras, and, like the brand screen, it
 * returns the shared NoOpPlacer instance as its title placer.
 */
package com.zennerel.force.ui.brand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ixbeRo.TitlePlacer
import ixbeRo.NoOpPlacer
import com.zennerel.force.databinding.ActivityHardwareDescBinding
import com.solroto.base.binding.BindingActivity
import app.textutil.setOnDebouncedClickListener

/**
 * 硬件说明页面
 */
class HardwareDescActivity : BindingActivity<ActivityHardwareDescBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, HardwareDescActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBackButton()
    }

    private fun initBackButton() {
        binding.backIv.setOnDebouncedClickListener {
            finish()
        }
    }

    override fun getTitlePlacer(): TitlePlacer = NoOpPlacer.instance
}
