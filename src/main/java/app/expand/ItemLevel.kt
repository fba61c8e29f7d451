/*
 * Declares a single integer level that an item reports.
 */
package app.expand

interface ItemLevel {
    fun getLevel(): Int
}
