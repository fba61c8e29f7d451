/*
 * Exposes app-wide activity state through static calls that all delegate to one shared
 * ActivityLifecycleTracker held in holder. register hands that same holder to the Application as
 * its lifecycle callbacks object, which is how it receives activity events. The background flag,
 * the activity list, the top activity and the listener set are all read or changed on that single
 * instance.
 */
package activity.monitor

import android.app.Activity
import android.app.Application

import java.util.LinkedList

import codec.StringDecoder

internal object ActivityTracker {
   @JvmField
   val holder = ActivityLifecycleTracker()

    /**
     * App 是否处于后台状态
     */
    @JvmStatic
    fun isBackground(): Boolean {
        return this.holder.background
    }

    /**
     * App 是否处于前台状态
     */
    @JvmStatic
    fun isForeground(): Boolean {
        // Negates the same flag isBackground reads, so the two can never disagree.
        return !this.holder.background
    }

    /**
     * 销毁所有 Activity
     */
    @JvmStatic
    fun finishAllActivities() {
        // Logs a decoded message before any activity is finished.
        Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val activities: LinkedList<Activity> = this.holder.activities
        // Walks from the last index down to zero, finishing activities in reverse list order.
        // Indexed access on a LinkedList walks its nodes, so each step can cost up to the list
        // length.
        for (index in activities.indices.reversed()) {
            val activity = activities[index]
            activity.finish()
        }
    }

    /**
     * 获取栈顶的 Activity
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
        return holder.topActivity
    }

    /**
     * 添加一个 Activity 生命周期监听
     */
    @JvmStatic
    fun addListener(listener: ActivityListener) {
        this.holder.addListener(listener)
    }

    /**
     * 注册 Activity 生命周期回调
     */
    @JvmStatic
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(
            holder
        )
    }

    /**
     * 移除一个 Activity 生命周期监听
     */
    @JvmStatic
    fun removeListener(listener: ActivityListener) {
        this.holder.removeListener(listener)
    }

    }
