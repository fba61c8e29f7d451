/*
 * Runs a remote-control screen for one brand's air conditioner, keeping its whole state (power,
 * swing, wind level, mode, temperature, timer) in fields of the activity. Each button's click
 * changes one field and then calls the matching update method, which redraws that part of the
 * screen from the field. The first power toggle saves the brand with the type "kt" through
 * ForceRepository, unless the screen was opened with from = "his". Callers should open it through
 * start so that both extras are present.
 */
package com.zennerel.force.ui.ctrs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import force.cache.ForceRepository
import com.zennerel.force.R
import com.zennerel.force.databinding.ActivityKtCtrBinding
import com.solroto.base.binding.BindingActivity
import app.textutil.setOnDebouncedClickListener
import kotlinx.coroutines.launch
import ixbeRo.NoOpPlacer
import app.util.LazyLogger
import app.util.setupDelayedClick

class KtCtrActivity : BindingActivity<ActivityKtCtrBinding>() {

    companion object {
        /**
         * Only the value "his" for from marks the brand as already saved; the default "add" and
         * any other value let the first power toggle save it.
         */
        fun start(context: Context, brandName: String, from: String = "add") {
            val intent = Intent(context, KtCtrActivity::class.java)
            intent.putExtra("brandName", brandName)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    private lateinit var brandName: String
    private lateinit var from: String

    /**
     * Starts true for "his" and becomes true after the first insert, so it gates at most one save
     * per screen.
     */
    private var inHistory: Boolean = false

    /**
     * These defaults are set again on each onCreate, because none of this state is written to
     * savedInstanceState.
     */
    private var switchOn: Boolean = false
    private var swinging: Boolean = true
    /**
     * windLevel is kept in 1..3 and mode in 1..4 by the click handlers, so the else branches in
     * the update methods are only fallbacks.
     */
    private var windLevel: Int = 2
    private var temperature: Int = 26
    private var timerHours: Float = 0f
    private var mode: Int = 1

    override fun getTitlePlacer(): NoOpPlacer = NoOpPlacer.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, and toString turns it into the text "null", so brandName is
        // never null.
        brandName = intent.getStringExtra("brandName").toString()
        from = intent.getStringExtra("from").toString()
        inHistory = from == "his"
        initViews()
    }

    private fun initViews() {
        binding.tvName.text = "${brandName}空调"
        binding.backIv.setOnDebouncedClickListener {
            finish()
        }
        // Draws the default state before any click, so level 2, heating, 26 and timer off show at
        // once.
        updateSwingView()
        updateWindLevel()
        updateMode()
        updateTemperatureText()
        updateTimerText()

        // Every control except switchBtn passes switchOn as isOpenProvider; switchBtn passes true
        // and also passes !switchOn as isShowFeed.
        binding.bdBtn.setupDelayedClick(
            fm = supportFragmentManager,
            isOpenProvider = {
                switchOn
            },
            onClick = {
                swinging = !swinging
                updateSwingView()
            }
        )

        // The level cycles 1, 2, 3, 1: at 3, (3 % 3) + 1 = 1.
        binding.levelBtn.setupDelayedClick(
            fm = supportFragmentManager,
            isOpenProvider = {
                switchOn
            },
            onClick = {
                windLevel = (windLevel % 3) + 1
                updateWindLevel()
            }
        )

        // The mode cycles through four values: at 4, (4 % 4) + 1 = 1, which is heating.
        binding.modeBtn.setupDelayedClick(
            fm = supportFragmentManager,
            isOpenProvider = {
                switchOn
            },
            onClick = {
                mode = (mode % 4) + 1
                updateMode()
            }
        )

        binding.plusLl.setupDelayedClick(
            fm = supportFragmentManager,
            isOpenProvider = {
                switchOn
            },
            onClick = {
                if (temperature < 35) {
                    // The check runs before the step, so the top is 35: at 34 a click gives 35,
                    // and at 35 it only logs.
                    temperature += 1
                    updateTemperatureText()
                } else {
                    LazyLogger.log("温度过高")
                }
            }
        )

        binding.reduceLl.setupDelayedClick(
            fm = supportFragmentManager,
            isOpenProvider = {
                switchOn
            },
            onClick = {
                if (temperature > 10) {
                    // Likewise the floor is 10: at 11 a click gives 10, and at 10 it only logs.
                    temperature -= 1
                    updateTemperatureText()
                } else {
                    LazyLogger.log("温度过低")
                }
            }
        )

        binding.timerBtn.setupDelayedClick(
            fm = supportFragmentManager,
            isOpenProvider = {
                switchOn
            },
            onClick = {
                timerHours = if (timerHours < 5f) {
                    // Steps by 0.5 up to 5.0: at 4.5 it gives 5.0, and the next click resets to 0,
                    // which shows the timer-off text.
                    timerHours + 0.5f
                } else {
                    0f
                }
                updateTimerText()
            }
        )

        binding.switchBtn.setupDelayedClick(
            fm = supportFragmentManager,
            isOpenProvider = {
                true
            },
            isShowFeed = {
                !switchOn
            },
            onClick = {
                switchOn = !switchOn
                // Saved only once per screen, and not when opened with from = "his"
                if (!inHistory) {
                    // The flag is set before the coroutine starts, so quick repeated toggles
                    // cannot start a second insert; the coroutine runs in lifecycleScope and is
                    // cancelled if the activity is destroyed.
                    inHistory = true
                    lifecycleScope.launch {
                        ForceRepository.insert(brandName, "kt")
                    }
                }
            }
        )
    }

    private fun updateTemperatureText() {
        binding.tempTv.text = temperature.toString()
    }

    private fun updateTimerText() {
        // Only exactly 0f counts as off; other values print with Float's toString, so 5f shows as
        // "5.0h".
        binding.timerTv.text = if (timerHours == 0f) "定时关" else "${timerHours}h"
    }

    private fun updateWindLevel() {
        binding.levelTv.text = when (windLevel) {
            1 -> "风速低"
            2 -> "风速中"
            3 -> "风速高"
            else -> "风速中"
        }

        binding.levelIv.setImageResource(
            when (windLevel) {
                1 -> R.mipmap.ic_wind_low
                2 -> R.mipmap.ic_wind_mid
                3 -> R.mipmap.ic_wind_high
                else -> R.mipmap.ic_wind_mid
            }
        )
    }

    private fun updateMode() {
        binding.modeTv.text = when (mode) {
            1 -> "制热"
            2 -> "制冷"
            3 -> "通风"
            4 -> "除湿"
            else -> "制热"
        }

        binding.modeIv.setImageResource(
            when (mode) {
                1 -> R.mipmap.ic_mode_heat
                2 -> R.mipmap.ic_mode_cool
                3 -> R.mipmap.ic_mode_fan
                4 -> R.mipmap.ic_mode_dry
                else -> R.mipmap.ic_mode_heat
            }
        )
    }

    private fun updateSwingView() {
        binding.bdTv.text = if (swinging) "上下摆动" else "上下不摆动"
        binding.bdIv.setImageResource(if (swinging) R.mipmap.ic_swing_on else R.mipmap.ic_swing_off)
    }
}
