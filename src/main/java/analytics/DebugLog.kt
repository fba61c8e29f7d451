/*
 * Sends debug-level logcat messages only while a process-wide flag, initially false, is on;
 * setEnabled switches the flag and isEnabled reads it.
 */
package analytics

import android.util.Log

object DebugLog {
    private var enabled = false

    fun debug(message: String){
        if (enabled){
            Log.d(dt(longArrayOf(9084436168745884906, 8706194110326623680, -2535153948856648440, 8197978017109699597, -2709695406625610700, -8252740469038152793), longArrayOf(2206147904031963952, -8552807669340551118)), message)
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled
}
