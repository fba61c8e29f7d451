package app.ad

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Several ad callbacks may end one request: only the first resumes. */
internal fun <T> CancellableContinuation<T>.safeResume(value: T) {
    if (isActive) resume(value)
}
