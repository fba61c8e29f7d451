/*
 * Registers a ViewPager page-change listener that forwards only the selected position to a lambda.
 * Scroll progress and scroll-state events are ignored. Each call adds another listener, and
 * earlier ones stay registered.
 */
package com.obrato.extension

import androidx.viewpager.widget.ViewPager

/**
 * crossinline is needed because the lambda is called from inside an anonymous object rather than
 * directly in this function.
 */
inline fun ViewPager.setOnPageSelectedListener(crossinline listener: (position: Int) -> Unit) {
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            listener(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    })
}
