/*
 * A single process-wide mutable request code, starting at zero.
 */
package app.extras

object RequestCodes {
    var requestCode = 0
}
