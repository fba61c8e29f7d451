/*
 * Creates an AppAdapter owned by this factory and configures it through the given block.
 */
package app.binding

import com.obrato.adapter.AppAdapter

interface AdapterFactory {

    fun createAdapter(block: AppAdapter.() -> Unit): AppAdapter {
        val adapter = AppAdapter(this)
        block(adapter)
        return adapter
    }
}
