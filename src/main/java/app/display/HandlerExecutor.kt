/*
 * Runs each submitted task later on the main thread by posting it to a main-looper Handler.
 */
package app.display

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class HandlerExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable) {
        handler.post(runnable)
    }
}
