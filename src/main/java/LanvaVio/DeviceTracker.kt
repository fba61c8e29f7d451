/*
 * Wraps a lazily obtained device API in suspend calls for single, batch and filtered multi-event
 * reporting, and for device registration. Each report call turns the response's data ok flag into
 * a Boolean and maps any non-cancellation error to false, so callers see failures only as a false
 * result. Registration stores the returned fields through ApiClient, tracks events through
 * EventReporter's holder, and retries itself after an exception, bounded by a shared counter.
 */
package LanvaVio

import android.util.Log
import cn.solroto.api.model.AppBatchItem
import cn.solroto.api.model.RegisterBean
import cn.solroto.api.model.TrackEventParam
import app.device.EventReporter
import app.device.HeaderInterceptor
import app.device.ApiClient
import java.security.cert.CertPathValidatorException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import strings.StringDecoder

object DeviceTracker {
    /**
     * The API is held here until first read, so ApiClient.deviceApi is only read when a call first
     * uses the api property.
     */
    @JvmField
    val apiLazy = lazy { ApiClient.deviceApi }

    suspend fun reportEvent(param: TrackEventParam): Boolean {
        return try {
            val response = api.reportEvent(param)
            response.data?.ok ?: false
        } catch (t: Throwable) {
            // Cancellation is rethrown so the caller's coroutine still stops; every other error
            // becomes a false result.
            if (t is CancellationException) throw t
            t.printStackTrace()
            false
        }
    }

    suspend fun reportBatch(params: List<AppBatchItem>): Boolean {
        return try {
            val response = api.reportBatch(params)
            response.data?.ok ?: false
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            t.printStackTrace()
            false
        }
    }

    suspend fun reportEvents(params: List<TrackEventParam>): Boolean {
        var ok = false
        try {
            val passed = ArrayList<TrackEventParam>()
            params.forEach {
                // Events for which isBlocked returns true are dropped before sending; if all are
                // dropped, the method returns true without making any request.
                if (!LanvaVio.EventReporter.isBlocked(it)) {
                    passed.add(it)
                }
            }
            if (passed.isEmpty()) {
                return true
            }
            val response = api.reportEvents(passed)
            if (response.code == 400001) {
                // code 400001 counts as accepted
                ok = true
            } else {
                ok = response.data?.ok ?: false
            }

            // The pause runs only after a response arrives, so each such call takes at least a
            // second; a thrown error skips it.
            delay(1000)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            t.printStackTrace()
            ok = false
        }

        return ok
    }

    const val MAX_RETRY_COUNT = 3
    @JvmField
    var retryCount = 0
    suspend fun register(): RegisterBean? {
        try {
            val response = api.register(HeaderInterceptor.Registration.buildHeaderBean())
            // A null data field returns null at once with no retry; only an exception reaches the
            // retry step below.
            return response.data?.also {
                val bucketId = it.bucket_id ?: ""
                val udid = it.udid ?: ""
                ApiClient.apply {
                    saveRiskAdvice(it.risk_advice ?: "", )
                    saveRiskScore(it.risk_score)
                    saveRiskTags(it.risk_tags ?: "")
                    saveUdidAndBucketId(udid, bucketId)
                    saveActivationTime(it.activation_time ?: "")
                    saveMarketCode(it.market_code)
                    saveRiskLevel(it.risk_level)
                    saveRegisteredFlag(true, TrackerConfig.REGISTERING)
                }

                // Errors while tracking are only printed here, so the registration result is still
                // returned.
                try {
                    EventReporter.ReporterHolder.reporter.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (EventReporter.ReporterHolder.mmkv.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
                        EventReporter.ReporterHolder.reporter.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()

            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), t)

            try {
                EventReporter.ReporterHolder.reporter.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                //证书失败
                if (t is CertPathValidatorException) {
                    EventReporter.ReporterHolder.reporter.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    EventReporter.ReporterHolder.mmkv.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                }

            } catch (tt: Throwable) {
                tt.printStackTrace()
            }
        }

        // Each retry waits 200 ms and then calls register recursively.
        return if (retryCount < MAX_RETRY_COUNT) {
            delay(200)
            retryCount++
            register()
        } else {
            null
        }
    }

    val api: DeviceApi
        get() = apiLazy.value
}
