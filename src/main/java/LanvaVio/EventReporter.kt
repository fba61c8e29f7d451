/*
 * Filters analytics events before storing them. report launches a coroutine on the IO dispatcher,
 * collect runs the filter under a mutex, and only events that pass are converted and inserted
 * through TrackEventRepository. The filter combines an on/off flag, percent-based sampling against
 * the bucket id, prefix exclusions that skip sampling, and a one-second throttle per cache key.
 * setConfig replaces the shared settings, and isBlocked applies the same flag and sampling checks
 * without the throttle.
 */
package LanvaVio

import app.dao.toTrackEventRecord
import app.dao.TrackEventRepository
import app.device.logDebug
import app.device.ApiClient
import app.util.StringCrypt
import cn.solroto.api.model.TrackEventParam
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object EventReporter {

    private val scope = CoroutineScope(Dispatchers.IO)

    // key=param唯一标识, value=上次上报时间戳(ms)
    private val lastReportTimes = ConcurrentHashMap<String, Long>()

    private var enabled = true

    private var percent: Int = 100

    private var excludeList: List<String> = emptyList()

    private val mutex = Mutex()

    fun setConfig(report: Int, percent: Int, exclude: List<String>) {
        logDebug(
            StringCrypt.decrypt(byteArrayOf(), byteArrayOf()),
            "setConfig, report = $report, percent = $percent, exclude = $exclude"
        )
        // 1开启，非1关闭
        enabled = report == 1
        this.percent = percent
        this.excludeList = exclude
    }

    private fun isExcluded(key: String): Boolean {
        // 如果上报事件在排除列表里面，不抽样
        return excludeList.any { key.startsWith(it) }
    }

    /**
     * 规则检测
     */
    private fun shouldReport(param: TrackEventParam): Boolean {

        if (!enabled) {
            return false
        }

        // A percent outside 0..100 is treated as 100. Sampling compares against percent × 100, so
        // percent 30 admits bucket ids 0..2999. A missing or non-numeric bucket id becomes 0,
        // which passes whenever percent is above 0.
        val current = if (percent in 0..100) percent else 100

        // 抽样值，与 current * 100 比较
        val mapped = ApiClient.getBucketId()?.toIntOrNull() ?: 0

        // 如果是排除事件，不做抽样处理
        // 如果上传的mapped大于等于配置，则不上传
        if (!isExcluded(param.excludeKey()) && mapped >= current * 100) {
            return false
        }

        // 规则二：同一事件上报频率限制
        // 判断当前日志还是否允许上报，全量数据上报，只有1秒内多次上报的日志会被过滤
        val key = param.cacheKey()
        val lastTime = lastReportTimes[key] ?: 0L
        val now = System.currentTimeMillis()
        // The first report for a key has lastTime 0 and passes. A repeat within 1000 ms is dropped
        // and does not refresh the stored time, so the window counts from the last accepted
        // report.
        if (now - lastTime > 1000L) {
            lastReportTimes[key] = now
            return true
        }
        return false
    }

    private suspend fun collect(param: TrackEventParam) {

        var needReport: Boolean
        // Holding the lock makes the read and update of lastReportTimes one step, so two
        // concurrent reports with the same key cannot both pass.
        mutex.withLock {
            needReport = shouldReport(param)
        }

        logDebug(
            StringCrypt.decrypt(byteArrayOf(), byteArrayOf()),
            "checkCollect, needReport = $needReport, param = $param"
        )
        if (!needReport) {
            return
        }
        // 插入数据库
        TrackEventRepository.insert(param.toTrackEventRecord())
    }

    /**
     * 便捷调用（异步执行）
     */
    fun report(param: TrackEventParam) {
        scope.launch {
            collect(param)
        }
    }

    /**
     * 只判断是否需要拦截
     */
    fun isBlocked(param: TrackEventParam): Boolean {

        val current = if (percent in 0..100) percent else 100

        // 抽样值，与 current * 100 比较
        val mapped = ApiClient.getBucketId()?.toIntOrNull() ?: 0

        // These are shouldReport's first two rules, but lastReportTimes is not touched, so calling
        // this never uses up an event's throttle window.
        return !enabled || (!isExcluded(param.excludeKey()) && mapped >= current * 100)
    }
}
