/*
 * Reads facts about an installed package through PackageManager: whether it is debuggable, its
 * version code and name, and the calling app's icon and label. Each method catches any Throwable
 * and returns a fallback (false, 0, empty string or null) instead of throwing.
 */
package app.pkginfo

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

object PackageInfoHelper {
  fun isDebuggable(context: Context, packageName: String = context.packageName): Boolean {
    var isDebuggable = false
    try {
      val packageInfo = context.getPackageManager().getPackageInfo(packageName, 0)
      // Kotlin's infix and binds tighter than !=, so this masks the flags first and is true only
      // when the debuggable bit is set.
      isDebuggable = packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    } catch (ex: Throwable) {
      ex.printStackTrace()
    }
    return isDebuggable
  }
  
  fun getVersionCode(context: Context, packageName: String = context.packageName): Long {
    var version: Long = 0
    try {
      val packageInfo = context.getPackageManager().getPackageInfo(packageName, 0)
      version = packageInfo.versionCode.toLong()
    } catch (ex: Throwable) {
      ex.printStackTrace()
    }
    return version
  }
  
  fun getVersionName(context: Context, packageName: String = context.packageName): String {
    var version: String = ""
    try {
      val packageInfo = context.getPackageManager().getPackageInfo(packageName, 0)
      version = packageInfo.versionName
    } catch (ex: Throwable) {
      ex.printStackTrace()
    }
    return version
  }

  fun getAppIcon(context: Context): Drawable? {
    var icon: Drawable? = null
    try {
      // Reads the calling app's own ApplicationInfo, so no package name is looked up here.
      icon = context.applicationInfo.loadIcon(context.packageManager)
    } catch (ex: Throwable) {
      ex.printStackTrace()
    }
    return icon
  }

  fun getAppLabel(context: Context): String {
    var label = ""
    try {
      // A failure leaves the empty label and, unlike the other methods, prints nothing.
      label = context.packageManager.getPackageInfo(context.packageName, 0).applicationInfo.loadLabel(context.packageManager).toString()
    } catch (ex: Throwable) {

    }
    return label
  }
}
