/*
 * A confirm/cancel dialog that the companion show function creates, which packs the title,
 * content, button labels and two visibility flags into the arguments bundle and sets both
 * callbacks as plain fields before calling showFragment. onViewCreated reads the bundle back under
 * the same keys, fills the bound views, and hides any button whose flag is false. Each button runs
 * its callback, if one is set, and then dismisses the dialog.
 */
package com.zennerel.force.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.textutil.setOnDebouncedClickListener
import com.zennerel.force.databinding.DialogCommonBinding
import com.obrato.widget.R
import com.solroto.base.binding.BindingDialogFragment

/**
 * @Description 通用弹窗
 */
class CommonDialog : BindingDialogFragment<DialogCommonBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        // requireArguments throws when no bundle was set, so an instance needs the arguments that
        // show supplies, and these keys must match the ones written there.
        val title = requireArguments().getCharSequence("title")
        val content = requireArguments().getCharSequence("content")
        val cancelText = requireArguments().getCharSequence("cancelBtn")
        val okText = requireArguments().getCharSequence("confirmBtn")
        // getBoolean returns false for a missing key, so a bundle without a flag hides that
        // button.
        val showCancel = requireArguments().getBoolean("showCancel")
        val showOk = requireArguments().getBoolean("showConfirm")
        binding.tvTitle.text = title
        binding.tvDesc.text = content
        binding.tvCancel.text = cancelText
        binding.tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        binding.tvOk.text = okText
        binding.tvOk.visibility = if (showOk) View.VISIBLE else View.GONE
        // The callback runs before the dismiss, and dismissAllowingStateLoss avoids an exception
        // when the tap lands after the host has saved its state.
        binding.tvOk.setOnDebouncedClickListener {
            confirmCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setOnDebouncedClickListener {
            cancelCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * The callbacks live only in these fields, not in the bundle, so an instance the framework
     * rebuilds from its arguments starts with both null and its buttons only dismiss.
     */
    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    override fun isFullScreenStyle(): Boolean = true

    override fun onBackPressed(): Boolean = true

    companion object {

        /**
         * @param title              标题  default 温馨提示
         * @param content            内容
         * @param cancelBtn          取消按钮label   default 取消
         * @param confirmBtn         确认按钮label   default 确定
         * @param showCancel         是否显示取消   default true
         * @param showConfirm        是否显示确定   default true
         * @param cancelCallback     取消回调
         * @param confirmCallback    确认回调
         */

        fun show(
            fm: FragmentManager,
            title: CharSequence = "温馨提示",
            content: CharSequence,
            cancelBtn: CharSequence = "取消",
            confirmBtn: CharSequence = "确定",
            showCancel: Boolean = true,
            showConfirm: Boolean = true,
            cancelCallback: (() -> Unit)? = null,
            confirmCallback: (() -> Unit)? = null,
        ) {
            CommonDialog().apply {
                arguments = bundleOf(
                    "title" to title,
                    "content" to content,
                    "cancelBtn" to cancelBtn,
                    "confirmBtn" to confirmBtn,
                    "showCancel" to showCancel,
                    "showConfirm" to showConfirm
                )
                this.confirmCallback = confirmCallback
                this.cancelCallback = cancelCallback
            }.showFragment(fm)
        }
    }
}
