/*
 * Lets the user pick a brand for one kind of device and then opens that device's control screen.
 * The device type arrives as an intent extra set by start, and onCreate must store it before
 * initView runs, because the title, both lists and the navigation all branch on it. Two adapters
 * show a hot-brand list and a full list, and the full list is kept in step with the sidebar index
 * in both directions: scrolling highlights a letter, and picking a letter scrolls.
 */
package com.zennerel.force.ui.brand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import brands.BrandCatalog
import ixbeRo.TitlePlacer
import ixbeRo.NoOpPlacer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zennerel.force.R
import com.zennerel.force.databinding.ActivityBrandSelectBinding
import com.zennerel.force.ui.ctrs.DsCtrActivity
import com.zennerel.force.ui.ctrs.FsCtrActivity
import com.zennerel.force.ui.ctrs.KtCtrActivity
import com.solroto.base.binding.BindingActivity
import model.BrandModel
import app.textutil.setOnDebouncedClickListener

/**
 * 品牌选择页面
 */
class BrandSelectActivity : BindingActivity<ActivityBrandSelectBinding>() {

    /**
     * Holds one of "ds", "jdh", "kt" or "fs". A missing extra becomes the text "null", which falls
     * into every else branch: empty lists, the generic title, and no navigation on click.
     */
    private lateinit var deviceType: String

    companion object {
        fun start(context: Context, deviceType: String) {
            val intent = Intent(context, BrandSelectActivity::class.java)
            intent.putExtra("deviceType", deviceType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be set before initView, since every getter it calls reads deviceType.
        deviceType = intent.getStringExtra("deviceType").toString()
        initView()
    }

    private fun initView() {
        // 设置标题
        binding.titleTv.text = getTitleText()

        // 返回按钮
        binding.backIv.setOnDebouncedClickListener {
            finish()
        }

        // 热门品牌
        val hotAdapter = object : BaseQuickAdapter<BrandModel, BaseViewHolder>(R.layout.lv_item_hot_brand) {
            override fun convert(helper: BaseViewHolder, item: BrandModel) {
                helper.setText(R.id.brand_tv, item.name)
            }
        }
        // The click position indexes a freshly fetched list, so it relies on getHotBrandList
        // returning the same order that was passed to setList.
        hotAdapter.setOnItemClickListener { _, _, position ->
            val brandList = getHotBrandList()
            openControlActivity(brandList[position])
        }
        binding.recyclerViewHot.adapter = hotAdapter
        hotAdapter.setList(getHotBrandList())

        // 全部品牌
        val allAdapter = object : BaseQuickAdapter<BrandModel, BaseViewHolder>(R.layout.lv_item_brand) {
            override fun convert(helper: BaseViewHolder, item: BrandModel) {
                helper.setText(R.id.brand_tv, item.name)
                helper.setText(R.id.word_tv, item.nameWord)
                // When showWord is false, both the letter label and its divider are hidden, so
                // only rows marked showWord show a letter header.
                helper.setGone(R.id.word_tv, !item.showWord)
                helper.setGone(R.id.word_divider_view, !item.showWord)
            }
        }
        allAdapter.setOnItemClickListener { _, _, position ->
            val brandList = getBrandList()
            openControlActivity(brandList[position])
        }
        binding.recyclerView.adapter = allAdapter
        allAdapter.setList(getBrandList())

        // 联动索引选中位置的监听
        binding.recyclerView.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

            // The list is fetched once, when the listener is created, and positions reported by
            // the layout manager index into it.
            val brands = getBrandList()
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstPosition = (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
                // The sidebar highlights the index letter of the topmost visible brand.
                binding.sidebar.setSelectedLetter(brands[firstPosition].nameWord)
            }
        })

        // 滑动事件回调：滚动到第一个匹配该索引的品牌
        binding.sidebar.setSideBarLayout { letter ->
            val brandList = getBrandList()
            // This scans the list for the first brand whose nameWord equals the chosen letter. For
            // words A, A, C, C, picking "C" scrolls to index 2. If no brand matches, nothing
            // scrolls.
            for (index in brandList.indices) {
                if (brandList[index].nameWord == letter) {
                    binding.recyclerView.smoothScrollToPosition(index)
                    break
                }
            }
        }
    }

    /**
     * "ds" and "jdh" share the TV brand list, and any other type gets an empty list.
     */
    private fun getBrandList(): List<BrandModel> = when (deviceType) {
        "ds", "jdh" -> BrandCatalog.tvBrands
        "kt" -> BrandCatalog.acBrands
        "fs" -> BrandCatalog.fanBrands
        else -> emptyList()
    }

    private fun getHotBrandList(): List<BrandModel> = when (deviceType) {
        "ds", "jdh" -> BrandCatalog.hotTvBrands
        "kt" -> BrandCatalog.hotAcBrands
        "fs" -> BrandCatalog.hotFanBrands
        else -> emptyList()
    }

    private fun openControlActivity(brand: BrandModel) {
        // Both "ds" and "jdh" open DsCtrActivity, and their type is passed through to it. Any
        // other type opens nothing.
        when (deviceType) {
            "ds" -> DsCtrActivity.start(this, brand.name, "ds")
            "jdh" -> DsCtrActivity.start(this, brand.name, "jdh")
            "kt" -> KtCtrActivity.start(this, brand.name)
            "fs" -> FsCtrActivity.start(this, brand.name)
        }
    }

    private fun getTitleText(): String = when (deviceType) {
        "ds" -> "选择电视品牌"
        "kt" -> "选择空调品牌"
        "fs" -> "选择风扇品牌"
        "jdh" -> "选择机顶盒品牌"
        else -> "选择品牌"
    }

    override fun getTitlePlacer(): TitlePlacer = NoOpPlacer.instance
}
