package immersion

import com.gyf.immersionbar.ImmersionBar

/** A screen that owns an ImmersionBar and styles the system bars with it. */
interface ImmersionOwner {
    fun getImmersionBar(): ImmersionBar?

    fun initImmersionBar(immersionBar: ImmersionBar?) {}
}
