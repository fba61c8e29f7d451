/*
 * Activity extensions that inflate the toolbar binding and set it up. inflateToolbar runs the
 * lambda with the binding as its receiver and returns the root, which is not attached.
 * createToolbar uses it to set the title, back-button visibility, an optional white tint and back
 * navigation.
 */
package app.effects

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.obrato.widget.databinding.SpringToolbarBinding

fun Activity.inflateToolbar(function: (SpringToolbarBinding.() -> Unit)): View {
    val binding = SpringToolbarBinding.inflate(layoutInflater)
    binding.function()
    return binding.root
}

fun Activity.createToolbar(
        title: String,
        showBack: Boolean = true,
        whiteTint: Boolean = false,
): View {
    return inflateToolbar {
        // The title parameter hides the binding's title view, so the view must be reached through
        // this.
        this.title.text = title
        back.isVisible = showBack
        if (whiteTint) {
            back.setColorFilter(Color.WHITE)
            this.title.setTextColor(Color.WHITE)
        }
        // The back button calls the host Activity's onBackPressed.
        back.setOnClickListener { this@createToolbar.onBackPressed() }
    }
}
