package app.display

import java.util.concurrent.Executor

/**
 * Runs functions on the main thread.
 */
object MainThreadExecutor {
    val executor: Executor by lazy { HandlerExecutor() }
    fun runOnMain(function: () -> Unit) {
        executor.execute { function() }
    }
}
