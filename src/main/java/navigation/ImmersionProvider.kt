package navigation

import com.gyf.immersionbar.ImmersionBar

/** The status-bar set-up hook of fragments and dialogs, run each time they become visible. */
interface ImmersionProvider {
    fun setupImmersion(bar: ImmersionBar?)
}
