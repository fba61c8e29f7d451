/*
 * Provides small coroutine and casting helpers: a runner that enforces a minimum duration, a
 * wrapper that turns exceptions into null, and reified casts.
 */
package app.textutil

import kotlinx.coroutines.delay

object Tasks {
    @JvmStatic
    suspend fun <T> runAtLeast(durationMs: Long, block: suspend () -> T): T {
        val start = System.currentTimeMillis()
        val result = block()
        val elapsed = System.currentTimeMillis() - start
        // Pads the run to the minimum: with durationMs 500 and a block that takes 120 ms, it waits
        // 380 ms; a throwing block skips the wait.
        if (elapsed < durationMs) delay(durationMs - elapsed)
        return result
    }

    @JvmStatic
    fun <T> runOrNull(block: () -> T): T? = try { block() } catch (e: Throwable) { e.printStackTrace(); null }

    @JvmStatic
    inline fun <reified T> cast(obj: Any?): T? = obj as? T

    @JvmStatic
    inline fun <reified T : Any> castNonNull(obj: Any): T = obj as T
}
