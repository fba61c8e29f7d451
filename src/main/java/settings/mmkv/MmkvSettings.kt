/*
 * Keeps personalized-recommendation and privacy-agreement flags, both defaulting to false, in an
 * MMKV store whose id and keys come from StringCrypt.decode; the store opens lazily and serves as
 * both reader and editor for PrefsSource.
 */
package settings.mmkv

import android.app.ActivityThread
import android.content.SharedPreferences
import app.prefs2.PreferenceDelegates
import app.prefs2.PrefsSource
import com.tencent.mmkv.MMKV
import crypt.StringCrypt

/**
 * MMKV偏好设置实现类
 * 基于腾讯MMKV库实现的本地存储
 *
 * 当前配置:
 * - 使用当前Application进行初始化
 * - 使用偏好设置委托简化访问方式
 */
object MmkvSettings : PrefsSource {
    /**
     * Takes the Application from ActivityThread.currentApplication(); MMKV.initialize must precede
     * mmkvWithID, and lazy runs both once, on the first access of cache.
     */
    private val cacheLazy = lazy {
        MMKV.initialize(ActivityThread.currentApplication())
        MMKV.mmkvWithID(
            StringCrypt.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        ) // 设置存储空间id
    }

    var personalizedRecommendEnabled by PreferenceDelegates.create(
        key = StringCrypt.decode(
            byteArrayOf(),
            byteArrayOf()
        ), defaultValue = false
    )
    var privacyAgreed by PreferenceDelegates.create(
        key = StringCrypt.decode(
            byteArrayOf(),
            byteArrayOf()
        ), defaultValue = false
    )


    val cache: MMKV by cacheLazy

    /**
     * MMKV implements both SharedPreferences and SharedPreferences.Editor, so one instance backs
     * both overrides and edits go straight to it.
     */
    override fun getSharedPreferences(): SharedPreferences = cache
    override fun edit(): SharedPreferences.Editor = cache
}
