// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (com.chad.library.adapter.base): the served
// 3.0.14 does not fit the project's own adapter classes. A view holder with the setters the code calls.
package com.chad.library.adapter.base.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setText(@IdRes viewId: Int, value: CharSequence?) {
        itemView.findViewById<TextView>(viewId).text = value
    }

    fun setImageResource(@IdRes viewId: Int, @DrawableRes imageResId: Int) {
        itemView.findViewById<ImageView>(viewId).setImageResource(imageResId)
    }

    fun setGone(@IdRes viewId: Int, isGone: Boolean) {
        itemView.findViewById<View>(viewId).visibility = if (isGone) View.GONE else View.VISIBLE
    }
}
