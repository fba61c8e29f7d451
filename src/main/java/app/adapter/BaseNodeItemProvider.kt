package app.adapter

import app.model.TreeNode
import com.chad.library.adapter.base.BaseNodeAdapter

/**
 * It is an implementation of the BaseItemProvider and is used for Node
 */
abstract class BaseNodeItemProvider : BaseItemProvider<TreeNode>() {
    override fun getAdapter(): BaseNodeAdapter? {
        return super.getAdapter() as? BaseNodeAdapter
    }
}
