/*
 * Keeps click-sound and click-vibration toggles, both defaulting to true, in an MMKV store that is
 * opened lazily and returned by PrefsSource both for reading and as its editor.
 */
package force.cache

import android.content.SharedPreferences
import app.prefs2.PreferenceDelegates
import app.prefs2.PrefsSource
import com.zennerel.force.AppHolder
import com.tencent.mmkv.MMKV

object ForceCacheSettings : PrefsSource {
    /**
     * MMKV.initialize must run before mmkvWithID, so both sit inside lazy and run once, on the
     * first read of cache.
     */
    private val cacheLazy = lazy {
        MMKV.initialize(AppHolder.application)
        MMKV.mmkvWithID(
            "force_cache"
        ) // 设置存储空间id
    }

    var clickSound by PreferenceDelegates.create(key = "clickSound", defaultValue = true)
    var clickVibrate by PreferenceDelegates.create(key = "clickVibrate", defaultValue = true)


    val cache: MMKV by cacheLazy

    override fun getSharedPreferences(): SharedPreferences = cache
    override fun edit(): SharedPreferences.Editor = cache
}
