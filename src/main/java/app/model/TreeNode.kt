/*
 * Base for tree nodes, whose subclasses return their child list or null.
 */
package app.model

abstract class TreeNode {
  abstract fun getChildren(): List<TreeNode>?
}
