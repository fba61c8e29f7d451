/*
 * One method that hands a LoadRequest on to whatever implements it.
 */
package app.load

interface EventSink {
    fun send(request: LoadRequest)
}
