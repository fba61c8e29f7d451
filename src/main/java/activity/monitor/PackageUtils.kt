/*
 * Reads facts about an installed package from PackageManager: the debuggable flag, version code
 * and version name, plus the app's own icon and label. Each call does its own lookup with no
 * caching. Every call catches any Throwable and returns a fallback (false, 0, an empty string or
 * null) instead of throwing.
 */
package activity.monitor

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable

object PackageUtils {
    /**
     * packageName defaults to the calling app's own package. A name that is not installed throws,
     * which lands in the catch block and gives false.
     */
    fun isDebuggable(context: Context, packageName: String = context.packageName): Boolean {
        return try {
            // Flags of 0 request no optional data; only applicationInfo.flags is read from the
            // result.
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(
                packageName, 0
            )
            (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Widens the int versionCode to Long. A failed lookup returns 0, so a missing package looks
     * the same as version 0.
     */
    fun getVersionCode(context: Context, packageName: String = context.packageName): Long {
        return try {
            context.packageManager.getPackageInfo(
                packageName, 0
            ).versionCode.toLong()
        } catch (e: Throwable) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Any failure returns an empty string instead of a version name.
     */
    fun getVersionName(context: Context, packageName: String = context.packageName): String {
        return try {
            context.packageManager.getPackageInfo(
                packageName, 0
            ).versionName
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Always loads the calling app's own icon, since there is no packageName parameter.
     */
    fun getAppIcon(context: Context): Drawable? {
        return try {
            context.applicationInfo.loadIcon(context.packageManager)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike the other methods, a failure here returns an empty string without printing the stack
     * trace.
     */
    fun getAppLabel(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).applicationInfo.loadLabel(
                context.packageManager
            ).toString()
        } catch (e: Throwable) {
            ""
        }
    }
}
