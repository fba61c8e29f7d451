package tab

import androidx.fragment.app.Fragment

/** One tab of the main screen: the tab bar reads its tag, title, icons and text colour. */
data class TabItem(
    val tag: String,
    val title: String,
    val icon: Int,
    val selectedIcon: Int?,
    val fragmentClass: Class<out Fragment>,
    val textColor: Int
)
