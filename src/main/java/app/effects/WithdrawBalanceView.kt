/*
 * A FrameLayout that inflates its layout into itself through view binding during init. It then
 * exposes the inflated children through getters. balance reads and writes the text of tvBalance.
 */
package app.effects

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusLinearLayout
import com.obrato.widget.databinding.WidgetLayoutWithdrawBinding

/**
 * 提现余额视图组件
 * 
 * 用于显示用户提现信息，包含：
 * - 余额显示（tvBalance）
 * - 提现按钮（tvWithdraw）
 */
class WithdrawBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 视图绑定对象，用于访问布局中的 UI 元素
     */
    val binding: WidgetLayoutWithdrawBinding

    /**
     * 获取或设置余额显示文本
     */
    var balance: String
        get() = binding.tvBalance.text.toString()
        set(value) {
            // Writes straight to the TextView, so the getter also returns text set through
            // tvBalance.
            binding.tvBalance.text = value
        }

    /**
     * 获取背景容器视图
     */
    val bg: RadiusLinearLayout get() = binding.root

    /**
     * 获取图标 ImageView
     */
    val icon: ImageView get() = binding.icon

    /**
     * 获取余额金额的 TextView
     */
    val tvBalance: TextView get() = binding.tvBalance

    /**
     * 获取提现按钮视图
     */
    val tvWithdraw: View get() = binding.tvWithdraw

    /**
     * 初始化视图，通过 ViewBinding 加载布局文件
     */
    init {
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated root becomes a child of this layout. binding
        // must be set here, because every getter reads it.
        binding = WidgetLayoutWithdrawBinding.inflate(inflater, this, true)
    }
}
