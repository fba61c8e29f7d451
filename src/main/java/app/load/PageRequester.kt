/*
 * Takes any LoadConfig to request; what that loads is up to the implementer.
 */
package app.load

interface PageRequester {
    fun request(config: LoadConfig)
}
