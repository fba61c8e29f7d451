/*
 * Holds the executors and DiffUtil item callback used for diffing lists. The nested Builder
 * gathers optional executors, and build() fills a missing background executor with a two-thread
 * pool. That pool is created once under a shared lock and handed to every later build that also
 * lacks one.
 */
package app.differ

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncDifferConfig<T>(
  @field:RestrictTo(RestrictTo.Scope.LIBRARY) val mainThreadExecutor: Executor?,
  val backgroundThreadExecutor: Executor,
  val diffCallback: DiffUtil.ItemCallback<T>) {
  class Builder<T>(private val mDiffCallback: DiffUtil.ItemCallback<T>) {
    private var mMainThreadExecutor: Executor? = null
    private var mBackgroundThreadExecutor: Executor? = null
    fun setMainThreadExecutor(executor: Executor?): Builder<T> {
      mMainThreadExecutor = executor
      return this
    }

    fun setBackgroundThreadExecutor(executor: Executor?): Builder<T> {
      mBackgroundThreadExecutor = executor
      return this
    }

    fun build(): AsyncDifferConfig<T> {
      if (mBackgroundThreadExecutor == null) {
        // Builders without their own background executor share one lazily created pool
        synchronized(sExecutorLock) { if (sDiffExecutor == null) sDiffExecutor = Executors.newFixedThreadPool(2) }
        mBackgroundThreadExecutor = sDiffExecutor
      }
      // The main-thread executor may stay null, while the !! holds because the branch above
      // assigns the pool when none was set.
      return AsyncDifferConfig(mMainThreadExecutor, mBackgroundThreadExecutor!!, mDiffCallback)
    }

    companion object {
      private val sExecutorLock = Any()
      private var sDiffExecutor: Executor? = null
    }
  }
}
