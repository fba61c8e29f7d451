// Stand-in for BaseRecyclerViewAdapterHelper's BaseNodeAdapter (com.chad.library.adapter.base): the served
// 3.0.14 one holds its own node type, which app.adapter.BaseNodeItemProvider cannot use. A type only.
package com.chad.library.adapter.base

import app.model.TreeNode

abstract class BaseNodeAdapter : BaseProviderMultiAdapter<TreeNode>()
