/*
 * Finds the name of the current process by trying three sources in turn, and caches the first
 * non-empty result in cachedProcessName. getProcessName first asks Application.getProcessName on
 * Android P and later. It then tries a reflective call on a decoded class and method name, then
 * scans ActivityManager's running processes for this pid. isMainProcess compares the result with
 * the package name, which by default is the name of an app's main process.
 */
package activity.monitor

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import codec.StringDecoder

object ProcessUtils {
   /**
    * Shared by all callers and exposed to Java as a field. While it is null or empty, the next
    * getProcessName call runs the lookups again.
    */
   @JvmField
   var cachedProcessName: String? = null

    /**
     * 通过反射获取进程名
     *
     * @return 返回进程名
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getProcessNameByReflection(): String? {
        return try {
            // Passing false loads the class without running its static initializer, using the
            // class loader that loaded Application.
            val cls =  Class.forName(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                false,
                Application::class.java.classLoader
            )
            val method = cls.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Allows the call even when the method is not public.
            method.isAccessible = true
            // The null receiver means the method must be static with no parameters. Any result
            // that is not a String becomes null.
            val obj = method.invoke(null)
            if (obj is String) (obj) else null
        } catch (e: Throwable) {
            // Any failure, from a missing class to an exception inside the method, makes this
            // return null.
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取当前进程名
     *
     * @param context 上下文
     * @return 返回进程名
     */
    fun getProcessName(context: Context): String? {
        // Each source's result is stored before it is checked, so the last source's result is
        // cached even when it is null. For example, if all three fail, the field ends up null and
        // the next call repeats all three lookups.
        if (cachedProcessName?.isNotEmpty() == true) return cachedProcessName
        cachedProcessName = getProcessNameFromSystem()
        if (cachedProcessName?.isNotEmpty() == true) return cachedProcessName
        cachedProcessName = getProcessNameByReflection()
        if (cachedProcessName?.isNotEmpty() == true) return cachedProcessName
        cachedProcessName = getRunningProcessName(context)
        return cachedProcessName
    }

    /**
     * 通过系统进程管理器获取进程名
     *
     * @param context 上下文
     * @return 返回进程名
     */
    fun getRunningProcessName(context: Context): String? {
        val pid = Process.myPid()
        var processName: String? = null
        // The safe cast to ActivityManager? leaves infoList null when the service is null. A
        // service object of some other type would throw ClassCastException.
        val am = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ActivityManager?
        val infoList = am?.runningAppProcesses
        if (infoList != null) {
            // Stops at the first entry whose pid matches. If no entry matches, the method returns
            // null.
            for (info in infoList) {
                if (info.pid == pid) {
                    processName = info.processName
                    break
                }
            }
        }
        return processName
    }

    /**
     * 使用 Application.getProcessName 获取进程名
     *
     * @return 返回进程名
     */
    fun getProcessNameFromSystem(): String? {
        // Android P 以上
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This API exists only from API 28. Older versions return null, so getProcessName
            // falls through to reflection.
            Application.getProcessName()
        } else{
            null
        }
    }

    /**
     * 判断是主进程还是子进程
     *
     * @param context 上下文
     * @return 是否为主进程
     */
    fun isMainProcess(context: Context): Boolean {
        // A process named app.pkg:remote in package app.pkg gives false, and a null process name
        // also gives false.
        return context.packageName == getProcessName(context)
    }
}
