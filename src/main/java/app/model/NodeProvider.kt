/*
 * Supplies a TreeNode on request, or null when it has none to give.
 */
package app.model

interface NodeProvider {
  fun getNode(): TreeNode?
}
