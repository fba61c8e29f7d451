/*
 * A TreeNode carrying a mutable enabled flag that starts true on every instance.
 */
package app.model

abstract class ToggleNode : TreeNode() {
  var enabled = true
}
