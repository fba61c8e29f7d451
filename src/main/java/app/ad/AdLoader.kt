/*
 * Shows an ad for a placement id by turning AdManager's callback API into suspending calls that
 * return an AdResult. loadAd checks the id and then picks a path. If AdManager reports a ready
 * cached ad, it shows that ad. Otherwise it loads and shows a new one. Each path suspends until a
 * shown or error callback resumes it with the result that the load callback filled in.
 * loadWithSpinner wraps loadAd on the main dispatcher around a progress view, while showAd and
 * preload call AdManager without waiting.
 */
package app.ad

import android.app.Activity
import android.util.Log
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import decoder.StringDecoder
import ad.facade.AdManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 广告展示处理
 */
object AdLoader {
    private fun log(msg: String) {
        Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
    }
    // 广告处理结果
    data class AdResult(
        var loaded: Boolean = false,  // 是否广告加载出来
        var ecpm: Double? = null,     // 广告结果价格
        var failed: Boolean = false   // 是否失败
    )
    // 已缓存广告的加载展示
    private suspend fun showCachedAd(activity: Activity, pid: String): AdResult {
        /**
         * The result is created outside the coroutine so the load callback can set loaded and ecpm
         * before onShown resumes with this same object; the catch path returns it too.
         */
        val result = AdResult()
        try {
            // Suspends until onShown or onError calls safeResume; the load callback only records
            // data and does not resume.
            return suspendCancellableCoroutine { cont ->
                AdManager.showCachedAd(
                    activity,
                    pid,
                    { info: ATAdInfo? ->
                        result.loaded = true
                        // ecpm stays null when the callback gets a null info.
                        result.ecpm = info?.ecpm
                        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info)
                    },
                    onShown = { _: ATAdInfo? ->
                        cont.safeResume(result)
                        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    },
                    onError = { _: AdError? ->
                        cont.safeResume(result)
                        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
            // Cancellation is rethrown so the caller's cancellation keeps propagating; any other
            // throwable becomes a result with failed set to true.
            if (e is CancellationException) throw e
            result.failed = true
        }
        return result
    }
    // 无缓存时加载并展示广告
    private suspend fun loadAndShowAd(activity: Activity,pid: String): AdResult {
        val result = AdResult()
        try {
            // Both error callbacks set failed before resuming, while onShown resumes with whatever
            // the load callback set; for example, a load then a show yields loaded=true, ecpm from
            // the info, failed=false.
            return suspendCancellableCoroutine { cont ->
                AdManager.loadAndShowAd(
                    activity,
                    pid,
                    { info: ATAdInfo? ->
                        result.loaded = true
                        result.ecpm = info?.ecpm
                        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    },
                    onShown = { _: ATAdInfo? ->
                        cont.safeResume(result)
                        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    },
                    onShowError = { _: AdError? ->
                        result.failed = true
                        cont.safeResume(result)
                        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    },
                    onLoadError = { _: AdError? ->
                        result.failed = true
                        cont.safeResume(result)
                        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                )
            }
        } catch (e: Throwable) {
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message)
            e.printStackTrace()
            // Same handling as the cached path: cancellation propagates, other errors mark the
            // result failed.
            if (e is CancellationException) throw e
            result.failed = true
        }
        return result
    }
    // loadAd 广告加载
    /* 广告加载
    * 检测广告是否已缓存，决定调用 showCachedAd 或 loadAndShowAd
     */
    suspend fun loadAd(activity: Activity, pid: String?): AdResult {
        val result = AdResult()
        // 无 placement id 解析
        if (pid.isNullOrBlank()) {
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pid + StringDecoder.decode(byteArrayOf(), byteArrayOf())) // 无效的 pid 解析
            result.failed = true
            return result
        }

        // Only a missing cache leads to loadAndShowAd; a cached but not ready ad returns failed
        // instead of loading a new one.
        if (AdManager.hasAdCache(pid)) {
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pid + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (AdManager.isAdReady(pid)) {
                log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pid)
                return showCachedAd(activity, pid)
            } else {
                log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pid)
                result.failed = true
                return result
            }
        }
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pid + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return loadAndShowAd(activity, pid)
    }
    // 播放广告
    fun showAd(activity: Activity, pid: String) {
        // Returns nothing and does not wait; when the ad is cached but not ready, no call is made.
        if (AdManager.hasAdCache(pid)) {
            if (AdManager.isAdReady(pid)) {
                AdManager.showCachedAd(activity, pid)
            }
        } else {
            AdManager.loadAndShowAd(activity, pid)
        }
    }
    // 预加载广告
    fun preload(pid: String) {
        // Registers the placement with AdManager; the id is not checked here.
        AdManager.addPlacement(pid)
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pid)
    }
    // 显示loading
    suspend fun loadWithSpinner(activity: Activity, pid: String, spinner: View? = null): AdResult {
        // Runs on the main dispatcher because the spinner's visibility is a view change; it is
        // hidden only after loadAd returns.
        return withContext(Dispatchers.Main) {
            spinner?.visibility = View.VISIBLE
            val result = loadAd(activity, pid)
            spinner?.visibility = View.GONE
            result
        }
    }
}
