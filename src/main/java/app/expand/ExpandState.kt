/*
 * Lets an expandable item report its level as one of two fixed negative constants, chosen by
 * isExpanded.
 */
package app.expand

/**
 * 展开折叠的 接口定义
 */
interface ExpandState : ItemLevel {
    companion object {
        /**展开状态*/
        const val stateExpanded: Int = -99

        /**折叠状态*/
        const val stateCollapsed: Int = -100
    }

    override fun getLevel(): Int {
        return if (isExpanded()) stateExpanded//展开状态
        else stateCollapsed//折叠状态
    }

    fun isExpanded(): Boolean
}
