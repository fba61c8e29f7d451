package ui.navigation

import android.app.Fragment
import android.app.FragmentTransaction

/** An Activity or Fragment that the navigation helpers start screens from. */
interface NavigationHost

@Suppress("DEPRECATION")
fun addFragment(clazz: Class<*>, transaction: FragmentTransaction, fragment: Fragment) {
    transaction.add(fragment, clazz.name).commitAllowingStateLoss()
}
