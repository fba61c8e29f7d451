/*
 * Opens a screen that takes no intent extras, and its onCreate only calls super, so any setup
 * comes from BindingActivity.
 */
package com.zennerel.force.ui.ctrs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zennerel.force.databinding.ActivityJdhCtrBinding
import com.solroto.base.binding.BindingActivity
import ixbeRo.NoOpPlacer

class JdhCtrActivity : BindingActivity<ActivityJdhCtrBinding>() {

    override fun getTitlePlacer(): NoOpPlacer {
        return NoOpPlacer.instance
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {

        /**
         * Takes only a context because the screen reads no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, JdhCtrActivity::class.java)
            context.startActivity(intent)
        }
    }

}
