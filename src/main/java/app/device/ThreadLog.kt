/*
 * Writes debug logs, prefixed with the current thread's name, only when ApiClient.debugEnabled is
 * set. Runs background tasks on a single worker thread that is created lazily, printing any
 * exception a task throws.
 */
package app.device

import android.util.Log
import app.stringcrypt.StringDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

fun logDebug(tag: String, message: String) {
    if (ApiClient.debugEnabled) {
        Log.d(tag, formatMessage(message))
    }
}

private val executor = lazy {
    Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}

fun getExecutor(): ExecutorService = executor.value

fun runSafely(task: () -> Unit) {
    try {
        task()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/**
 * Tasks run one at a time in the order they were submitted; because runSafely catches errors, a
 * failing task does not stop later ones.
 */
fun executeAsync(task: () -> Unit) {
    getExecutor().execute {
        runSafely(task)
    }
}

private fun formatMessage(message: String): String {
    return "[${Thread.currentThread().name}] $message"
}

fun nullIfBlank(value: String?): String? {
    return value?.takeIf { it.isNotBlank() }
}
