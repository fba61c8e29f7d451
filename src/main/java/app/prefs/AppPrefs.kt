/*
 * Keeps a few app-wide values in one MMKV store opened lazily. Each property reads or writes its
 * own key on every access. A helper checks whether two timestamps fall on the same calendar day.
 */
package app.prefs

import android.app.ActivityThread
import com.tencent.mmkv.MMKV
import java.util.Calendar
import java.util.Date

/**
 * 应用运行时偏好（MMKV） + 时间相关补充。
 */
object AppPrefs {

    /**
     * First use of any property initializes MMKV with the current application and opens the store
     * common_utils.
     */
    val mmkv: MMKV by lazy {
        MMKV.initialize(ActivityThread.currentApplication())
        MMKV.mmkvWithID(
            "common_utils"
        )
    }

    var cheatReportTime: Long
        get() = mmkv.getLong("cheatReportTime", 0L)
        set(value) {
            mmkv.putLong("cheatReportTime", value)
        }

    /**
     * Stored under the key cheatReportedCode, and an absent value reads as an empty string.
     */
    var cheatReportCode: String
        get() = mmkv.getString("cheatReportedCode", "") ?: ""
        set(value) {
            mmkv.putString("cheatReportedCode", value)
        }

    var channel: String
        get() = mmkv.getString("channel", "") ?: ""
        set(value) {
            mmkv.putString("channel", value)
        }

    var isFirstOpen: Boolean
        get() = mmkv.getBoolean("is_first_open", true)
        set(value) {
            mmkv.putBoolean("is_first_open", value)
        }

    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean {
        return try {
            val date1 = Date().apply { this.time = time1 }
            val date2 = Date().apply { this.time = time2 }
            val cal1 = Calendar.getInstance().apply { time = date1 }
            val cal2 = Calendar.getInstance().apply { time = date2 }
            // The comparison uses the default time zone, so 23:59 and 00:01 of the next day give
            // false; any exception also gives false.
            cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                    cal1[Calendar.MONTH] == cal2[Calendar.MONTH] &&
                    cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH]
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
