/*
 * Shows the saved history entries for one device type and opens the matching control screen when
 * an entry is tapped. The type comes from the "type" extra written by start. getTitleView maps it
 * to a label used in the toolbar and in each row, and onCreate stores the raw value. onResume
 * reloads the list from ForceRepository every time the screen returns, so entries added through
 * BrandSelectActivity appear. Rows read typeDesc, which only getTitleView assigns, so rows can be
 * bound only after the title view is built.
 */
package com.zennerel.force.ui.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.effects.createToolbar
import app.textutil.setOnDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zennerel.force.R
import com.zennerel.force.databinding.ActivityHistoryBinding
import com.zennerel.force.ui.brand.BrandSelectActivity
import com.zennerel.force.ui.ctrs.DsCtrActivity
import com.zennerel.force.ui.ctrs.FsCtrActivity
import com.zennerel.force.ui.ctrs.KtCtrActivity
import com.solroto.base.binding.BindingActivity
import force.cache.ForceRepository
import kotlinx.coroutines.launch
import garroNor.HistoryBean

class HistoryActivity : BindingActivity<ActivityHistoryBinding>() {
    lateinit var type: String
    lateinit var typeDesc: String
    override fun getTitleView(): View {
            // The string template turns a missing extra into "null", which falls to the else
            // label. For example, "kt" gives the title "空调历史记录".
            typeDesc = when ("${intent.getStringExtra("type")}") {
                "ds" -> {
                    "电视"
                }
                "fs" -> {
                    "风扇"
                }
                "kt" -> {
                    "空调"
                }
                else -> {
                    "机顶盒"
                }
            }

           return  createToolbar(
                "${typeDesc}历史记录"
            )
        }

    fun setupViews() {
        // Both views stay hidden until getData learns whether the query returned any rows.
        binding.recyclerView.isVisible = false
        binding.emptyLl.isVisible = false
        binding.btnAdd.setOnDebouncedClickListener {
            BrandSelectActivity.start(this, type)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = "${intent.getStringExtra("type")}"
        setupViews()

    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    fun getData() {
        lifecycleScope.launch {
            val list = ForceRepository.query(type)
            binding.recyclerView.isVisible = list.isNotEmpty()
            binding.emptyLl.isVisible = list.isEmpty()
            if (list.isNotEmpty()) {
                // A new adapter is built on each reload and replaces the previous one.
                val hisAdapter =
                    object : BaseQuickAdapter<HistoryBean, BaseViewHolder>(R.layout.lv_item_history) {
                        override fun convert(holder: BaseViewHolder, item: HistoryBean) {
                            // For example, an item named "A" on the "kt" screen shows as "A空调".
                            holder.setText(R.id.name_tv, item.name + typeDesc)
                            // The icon follows the item's own type, and every type other than ds,
                            // kt and jdh, including fs, gets the fan icon.
                            holder.setImageResource(
                                R.id.type_iv, when (item.type) {
                                    "ds" -> {
                                        R.mipmap.ic_tv
                                    }
                                    "kt" -> {
                                        R.mipmap.ic_air_conditioner
                                    }
                                    "jdh" -> {
                                        R.mipmap.ic_set_top_box
                                    }
                                    else -> {
                                        R.mipmap.ic_fan
                                    }
                                }
                            )
                        }
                    }
                // position indexes the captured list, which is the same list passed to setList.
                // Routing uses the screen's type, not the item's: "ds" and "jdh" both open
                // DsCtrActivity, "kt" opens KtCtrActivity, and anything else opens FsCtrActivity.
                hisAdapter.setOnItemClickListener { adapter, view, position ->
                    val item = list[position]
                    val from = "his"
                    when (type) {
                        "ds", "jdh" -> {
                            DsCtrActivity.start(this@HistoryActivity, item.name, type, from)
                        }
                        "kt" -> {
                            KtCtrActivity.start(this@HistoryActivity, item.name, from)
                        }
                        else -> {
                            FsCtrActivity.start(this@HistoryActivity, item.name, from)
                        }
                    }
                }
                binding.recyclerView.adapter = hisAdapter
                hisAdapter.setList(list)
            }
        }
    }

    companion object {
        /**
         * Callers must pass one of the type codes handled above, and any other value is treated as
         * the set-top box and fan case.
         */
        fun start(context: Context, type: String) {
            val intent = Intent(context, HistoryActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
