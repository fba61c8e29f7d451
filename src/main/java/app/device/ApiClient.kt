/*
 * Provides one shared HTTP client for network calls and a multi-process MMKV store for device and
 * app state. Retrofit services from createService and raw calls from makePostRequest both go
 * through httpClient, whose interceptors add headers and process responses. The getters and
 * setters read and write store under keys produced by StringDecoder.decode. encryptEnabled decides
 * both whether outgoing payloads are compressed and how Gson conversion is set up. init must run
 * before any store or context access, because it initializes MMKV and sets the lateinit fields.
 */
package app.device

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import ixsaVex.BytesCompressor
import ixsaVex.GsonConverterFactory
import app.text.StringDecoder
import cn.solroto.api.model.HeaderBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.text.Charsets
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The object keeps a Context in a static field, so passing an Activity rather than the application
 * context keeps that Activity alive for the life of the process.
 */
@SuppressLint("StaticFieldLeak")
object ApiClient {
    /**
     * These four lateinit fields are set only by init; reading any of them earlier throws
     * UninitializedPropertyAccessException, and registeredKey depends on context.
     */
    lateinit var context: Context
    lateinit var channel: String
    lateinit var deviceId: String
    lateinit var userAgent: String

    /**
     * This is lazy so the MMKV instance is opened only on first use, after init has called
     * MMKV.initialize; opening it earlier would fail. MULTI_PROCESS_MODE lets other processes of
     * the app share the same file.
     */
    private val storeLazy = lazy { MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()), MMKV.MULTI_PROCESS_MODE) }
    private val jsonMediaType: MediaType = StringDecoder.decode(byteArrayOf(), byteArrayOf()).toMediaType()
    /**
     * These hold in-memory fallbacks for getSavedChannel and getVersionCode; they change only
     * through saveChannel and setVersionCode, and they reset to these values when the process
     * restarts.
     */
    private var defaultChannel = ""
    private var defaultVersion = 1
    /**
     * encryptEnabled is read at call time by makePostRequest and when createService runs, so
     * services created before it changes keep the earlier converter setting.
     */
    var encryptEnabled = false
    var debugEnabled = false

    /**
     * The logger is always at BODY level, so this check is what keeps logging silent; because
     * debugEnabled is read for every line, turning it on takes effect at once.
     */
    private fun onHttpLog(log: String) {
        if (!debugEnabled) {
            return
        }
        logLongMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), log)
    }

    /**
     * Interceptors run in the order they were added, so the logger is innermost: it sees the
     * request after HeaderInterceptor and ResponseInterceptor have handled it, and the raw
     * response before they do.
     */
    private val httpClient: OkHttpClient = run {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(10, TimeUnit.SECONDS)
        // With retryOnConnectionFailure set, a failed connection may be retried once within the
        // 10-second timeouts before onFailure is reached.
        builder.retryOnConnectionFailure(true)
        builder.followRedirects(true)
        builder.addInterceptor(HeaderInterceptor)
        builder.addInterceptor(ResponseInterceptor)
        val logger = HttpLoggingInterceptor { log -> onHttpLog(log) }
        logger.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logger)
        builder.build()
    }

    @JvmStatic
    fun <T> createService(baseUrl: String, serviceClass: Class<T>): T {
        val retrofit = Retrofit.Builder()
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        retrofit.addConverterFactory(GsonConverterFactory.create(Gson(), !encryptEnabled))
        retrofit.client(httpClient)
        retrofit.baseUrl(baseUrl)
        return retrofit.build().create(serviceClass)
    }

    /**
     * Order matters: the fields are set first, then MMKV.initialize runs before recordFirstLaunch
     * touches store. The final cast requires context.applicationContext to be an Application.
     */
    fun init(context: Context, channel: String, deviceId: String, userAgent: String, debug: Boolean) {
        this.context = context
        this.channel = channel
        this.deviceId = deviceId
        this.userAgent = userAgent
        this.debugEnabled = debug
        MMKV.initialize(context)
        recordFirstLaunch()
        AppLifecycleUtils.registerCallbacks(context.applicationContext as Application)
    }

    /**
     * Writes the value to the store and also updates the in-memory fallback, so getVersionCode
     * returns this code even if the stored key is absent.
     */
    fun setVersionCode(code: Int) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
        defaultVersion = code
    }

    // Splits the message so that tag plus each logged chunk stays within 1000 characters.
    fun logLongMessage(tag: String, message: String) {
        // Example: a 20-character tag gives a limit of 980, so a 2500-character message is logged
        // as chunks of 980, 980 and 540.
        val limit = 1000 - tag.length
        var remaining = message
        while (remaining.length > limit) {
            val part = remaining.substring(0, limit)
            Log.i(tag, part)
            remaining = remaining.substring(limit)
        }
        Log.i(tag, remaining)
    }

    /**
     * If the stored text is missing, orEmpty yields an empty string whose parse throws;
     * runCatching turns this into null and the current time is returned. Any unparsable text falls
     * back the same way.
     */
    fun getInstallTime(): Long = runCatching {
        val format = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.CHINA)
        val stored = store.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        format.parse(stored.orEmpty())?.time
    }.getOrNull() ?: System.currentTimeMillis()

    fun recordFirstLaunch() {
        // Writes only when no text is stored yet, so repeated init calls keep the first recorded
        // time. The format's time zone is set explicitly here, so the stored text does not depend
        // on the device's zone.
        if (getInstallTimeText().isBlank()) {
            val format = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.CHINA)
            format.timeZone = TimeZone.getTimeZone(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), format.format(Date(System.currentTimeMillis())))
        }
    }

    /**
     * Both version readers return null when the key is absent and the stored int when it is
     * present; the second passes 0 as an explicit default.
     */
    fun getSavedVersion(): Int? {
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return if (store.containsKey(key)) store.decodeInt(key) else null
    }

    fun getSavedVersionValue(): Int? {
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return if (store.containsKey(key)) store.decodeInt(key, 0) else null
    }

    fun makePostRequest(
        url: String,
        method: String,
        payload: String,
        callback: (String) -> Unit
    ) {
        // An empty payload gives a null body, which OkHttp accepts only for methods that allow no
        // body, such as GET.
        val body = if (payload.isNotEmpty()) {
            // The payload is only transformed when encryption mode is off.
            val data = if (encryptEnabled) payload else BytesCompressor.compress(payload)
            data.toRequestBody(jsonMediaType)
        } else {
            null
        }

        val request = Request.Builder()
            .url(url)
            .method(method, body)
            .build()

        // The call is asynchronous, and callback runs on an OkHttp worker thread rather than the
        // caller's thread.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A network failure, a non-2xx status, a null body or an exception while reading
                // all produce the same empty string, so callers cannot tell these cases apart from
                // an empty reply.
                var text = ""
                try {
                    val responseBody = response.body
                    if (response.isSuccessful && responseBody != null) {
                        text = String(responseBody.bytes(), Charsets.UTF_8)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                callback(text)
            }

            override fun onFailure(call: Call, e: IOException) {
                callback("")
            }
        })
    }

    fun getFlagA(): Boolean = store.decodeBool(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        false
    )

    fun getFlagB(): Boolean = store.decodeBool(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        false
    )

    fun getFlagD(): Boolean = store.decodeBool(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    fun getFlagE(): Boolean = store.decodeBool(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    fun setFlagA(value: Boolean) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun setFlagB(value: Boolean) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun setFlagC(value: Boolean) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun setFlagG(value: Boolean) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    /**
     * orEmpty turns a missing key into an empty string, so callers of these getters never receive
     * null.
     */
    fun getSavedKeyA(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ).orEmpty()

    fun getSavedKeyB(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ).orEmpty()

    fun getSavedKeyC(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        ""
    ).orEmpty()

    fun getSavedKeyD(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        ""
    ).orEmpty()

    fun getSavedKeyE(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ).orEmpty()

    fun getSavedKeyF(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ).orEmpty()

    fun getSavedKeyG(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ).orEmpty()

    fun getSavedKeyH(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ).orEmpty()

    fun getActivationTime(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ).orEmpty()

    fun getSavedKeyK(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ).orEmpty()

    fun getInstallTimeText(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        ""
    ).orEmpty()

    /**
     * Unlike the other string getters, this one returns null when nothing is stored.
     */
    fun getBucketId(): String? = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    fun getSavedKeyN(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ).orEmpty()

    fun getSavedKeyO(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ).orEmpty()

    fun getSavedKeyP(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ).orEmpty()

    fun getMarketCode(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ).orEmpty()

    /**
     * When the key is missing this returns defaultChannel, which is empty until saveChannel runs
     * in this process; the channel passed to init is not used here.
     */
    fun getSavedChannel(): String = store.decodeString(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        defaultChannel
    ).orEmpty()

    /**
     * Falls back to defaultVersion, which starts at 1 until setVersionCode changes it.
     */
    fun getVersionCode(): Int = store.decodeInt(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        defaultVersion
    )

    fun saveKeyA(value: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveKeyB(value: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveRiskAdvice(value: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveKeyD(value: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveKeyE(value: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveKeyF(value: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveKeyG(value: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveKeyH(value: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveKeyI(value: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveActivationTime(value: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveKeyK(value: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveMarketCode(value: String?) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveTokenA(value: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveRiskTags(value: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
    }

    fun saveLocation(location: HeaderBean.Location?) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), location)
    }

    /**
     * The two values are written by separate encode calls with no transaction, so another process
     * may briefly see one without the other.
     */
    fun saveUdidAndBucketId(udid: String, bucketId: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), udid)
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bucketId)
    }

    fun saveRiskLevel(level: Int?) {
        // A null level leaves any earlier stored value unchanged rather than clearing it.
        level?.let {
            store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
        }
    }

    fun saveRiskScore(score: Int?) {
        // As with saveRiskLevel, a null score is ignored and the previous score stays.
        score?.let {
            store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
        }
    }

    fun saveChannel(channel: String) {
        store.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), channel)
        defaultChannel = channel
    }

    /**
     * The key includes the app's versionName, so after an update that changes versionName the flag
     * reads false until it is saved again.
     */
    fun getRegisteredFlag(forTest: Boolean = false): Boolean =
        store.decodeBool(registeredKey(forTest), false)

    fun saveRegisteredFlag(value: Boolean, forTest: Boolean = false) {
        store.encode(registeredKey(forTest), value)
    }

    /**
     * Builds a key of the form registered_<versionName>_<forTest>, so test and normal flags for
     * the same version are stored separately; this needs init to have set context.
     */
    fun registeredKey(forTest: Boolean): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return "registered_${packageInfo.versionName}_$forTest"
    }

    fun putExtraHeader(key: String, value: String) {
        // Adds or replaces an entry in HeaderInterceptor.extraHeaders under this key.
        HeaderInterceptor.extraHeaders[key] = value
    }

    /**
     * The first read of store triggers storeLazy; Kotlin's lazy is synchronized by default, so
     * concurrent first accesses still open only one instance.
     */
    val store: MMKV by storeLazy
}
