// Stand-in for the RadiusView library (com.aries.ui.view.radius), served only outside the Maven registry:
// layouts and a text view with a rounded solid background, from the layout's rv_backgroundColor and rv_radius.
package com.aries.ui.view.radius

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zennerel.force.R

private fun View.setRadiusBackground(attrs: AttributeSet?) {
    val a = context.obtainStyledAttributes(attrs, R.styleable.RadiusView)
    // Only rv_backgroundColor and rv_radius are read here, and nothing changes without a
    // background color; unlike the RadiusView library, stroke and other styling attributes are
    // ignored.
    if (a.hasValue(R.styleable.RadiusView_rv_backgroundColor)) {
        background = GradientDrawable().apply {
            setColor(a.getColor(R.styleable.RadiusView_rv_backgroundColor, 0))
            cornerRadius = a.getDimension(R.styleable.RadiusView_rv_radius, 0f)
        }
    }
    a.recycle()
}

open class RadiusFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        setRadiusBackground(attrs)
    }
}

open class RadiusLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        setRadiusBackground(attrs)
    }
}

open class RadiusRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    init {
        setRadiusBackground(attrs)
    }
}

open class RadiusTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    init {
        setRadiusBackground(attrs)
    }
}
