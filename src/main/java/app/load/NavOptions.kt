package app.load

import android.os.Bundle

data class NavOptions(
    override val enterAnim: Int,
    override val exitAnim: Int,
    override val popEnterAnim: Int,
    override val singleTop: Boolean = false,
    override val popUpToInclusive: Boolean = false,
    override val restoreState: Boolean = false,
    override val extras: Bundle = Bundle(),
) : NavOptionsView
