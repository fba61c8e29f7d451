/*
 * Gives the app's version name, or an empty string if the lookup fails or returns null.
 */
package util

import android.content.Context

fun Context.getVersionName(): String = try {
    (packageManager.getPackageInfo(
        packageName,
        0
    )).versionName ?: ""
} catch (e: Exception) {
    ""
}
