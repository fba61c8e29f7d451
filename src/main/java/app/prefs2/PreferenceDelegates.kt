@file:JvmName("PreferenceDelegates")

package app.prefs2

fun <T> create(key: String, default: T): PreferenceDelegate<T> {
    return PreferenceDelegate(key, default)
}
