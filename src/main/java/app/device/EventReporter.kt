/*
 * Declares an event-tracking contract with a replaceable shared reporter that discards every event
 * by default, plus an MMKV store opened in multi-process mode on first use.
 */
package app.device

import app.stringcrypt.StringDecoder
import com.tencent.mmkv.MMKV

interface EventReporter {
    fun trackEvent(eventName: String)
    fun trackEventWithParams(eventName: String, params: Map<String, String>)

    companion object ReporterHolder {
        var reporter: EventReporter = NoOpEventReporter

        // MMKV is initialized here, right before the store is opened, and only on the first read
        // of mmkv.
        private val mmkvLazy = lazy {
            MMKV.initialize(ApiClient.context)
            MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()), MMKV.MULTI_PROCESS_MODE)
        }
        val mmkv by mmkvLazy

        private object NoOpEventReporter : EventReporter {
            override fun trackEvent(eventName: String) { /* no-op */ }
            override fun trackEventWithParams(eventName: String, params: Map<String, String>) { /* no-op */ }
        }
    }
}
