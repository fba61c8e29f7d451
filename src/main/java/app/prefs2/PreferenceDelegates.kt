/*
 * Builds a PreferenceDelegate, with T inferred from defaultValue.
 */
package app.prefs2

object PreferenceDelegates {
    fun <T> create(key: String, defaultValue: T): PreferenceDelegate<T> {
        return PreferenceDelegate(key, defaultValue)
    }
}
