/*
 * A settings row that inflates a layout with an icon, a title, right-hand text and a switch,
 * configured from XML attributes and adjusted later through properties that toggle those views.
 * The switch and the right-hand text are mutually exclusive, so showSwitch shows one and hides the
 * other. The right-hand text can carry an arrow drawable at its end.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import com.obrato.widget.databinding.HbViewSettingItemBinding

class SettingItem : FrameLayout {
    /**
     * The property initializer runs before the constructor body, so the binding exists when the
     * three-argument constructor applies the attributes. The layout is attached to this view.
     */
    val binding = HbViewSettingItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the same view as binding.rightSwitch, but reassigning this property does not change
     * which switch the binding shows or hides.
     */
    var switch: SwitchCompat = binding.rightSwitch

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // With no attributes set, the defaults are no icon, an empty title, the switch hidden, and
        // the icon and arrow visible.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SettingItem, defStyleAttr, 0
        )
        setIcon(typedArray.getDrawable(R.styleable.SettingItem_icon))
        title = typedArray.getString(R.styleable.SettingItem_title) ?: ""
        showSwitch = typedArray.getBoolean(R.styleable.SettingItem_showSwitch, false)
        iconVisible = typedArray.getBoolean(R.styleable.SettingItem_iconVisible, true)
        setArrowVisible(typedArray.getBoolean(R.styleable.SettingItem_arrowVisible, true))
        // The typed array must not be read after recycle, so every attribute is read above this
        // line.
        typedArray.recycle()

        binding.rightSwitch.highlightColor = -0xFE2D5B
    }

    var iconVisible: Boolean
        get() = binding.icon.visibility == View.VISIBLE
        set(value) {
            // Uses GONE instead of INVISIBLE, so the hidden icon takes no space in the row.
            binding.icon.visibility = if (value) View.VISIBLE else View.GONE
        }

    var showSwitch: Boolean
        get() = binding.rightSwitch.visibility == View.VISIBLE
        set(value) {
            binding.rightSwitch.visibility = if (value) View.VISIBLE else View.GONE
            // For example, showSwitch = true hides rightText, so setting rightText has no visible
            // effect while the switch is shown.
            binding.rightText.visibility = if (value) View.GONE else View.VISIBLE
        }

    var rightText: CharSequence
        get() = binding.rightText.text
        set(value) {
            binding.rightText.text = value
        }

    var title: CharSequence
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    fun setArrowVisible(arrowVisible: Boolean) {
        if (arrowVisible) {
            // The arrow is set as the right compound drawable of rightText, so it disappears
            // together with the text whenever showSwitch is true.
            binding.rightText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_arrow_right,
                0
            )
        } else {
            binding.rightText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
    }

    fun getIcon(): Drawable? {
        return binding.icon.drawable
    }

    fun setIcon(drawable: Drawable?) {
        binding.icon.setImageDrawable(drawable)
    }

    /**
     * Resource-based overload of setIcon, which loads the drawable from resId.
     */
    fun setIcon(@DrawableRes resId: Int) {
        binding.icon.setImageResource(resId)
    }
}
