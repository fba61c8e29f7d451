/*
 * Backs a Kotlin property with a key in the owning PreferenceOwner's preferences. Reads pass
 * defaultValue as the fallback, and each write is committed at once. Only Int, Long, Float,
 * Boolean and String are handled; anything else throws IllegalArgumentException with the key and
 * the offending value in its message.
 */
package app.prefs2

import crypt.StringCrypt
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("ObjectPropertyName")
class PreferenceDelegate<T>(
    val key: String,
    val defaultValue: T
) : ReadWriteProperty<PreferenceOwner, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: PreferenceOwner, property: KProperty<*>): T {
        // The storage type is chosen from defaultValue's runtime type, so a null default, or a
        // Double, throws on every read.
        return when (defaultValue) {
            is Int -> thisRef.preferences.getInt(key, defaultValue)
            is Long -> thisRef.preferences.getLong(key, defaultValue)
            is Float -> thisRef.preferences.getFloat(key, defaultValue)
            is Boolean -> thisRef.preferences.getBoolean(key, defaultValue)
            is String -> thisRef.preferences.getString(key, defaultValue)
            else -> throw IllegalArgumentException(
                StringCrypt.decrypt(byteArrayOf(), byteArrayOf()) + key +
                    StringCrypt.decrypt(byteArrayOf(), byteArrayOf()) + defaultValue
            )
        } as T
    }

    override fun setValue(thisRef: PreferenceOwner, property: KProperty<*>, value: T) {
        // Dispatches on the new value instead, so assigning null throws; the result of commit is
        // ignored.
        when (value) {
            is Int -> thisRef.editor.putInt(key, value).commit()
            is Long -> thisRef.editor.putLong(key, value).commit()
            is Float -> thisRef.editor.putFloat(key, value).commit()
            is Boolean -> thisRef.editor.putBoolean(key, value).commit()
            is String -> thisRef.editor.putString(key, value).commit()
            else -> throw IllegalArgumentException(
                StringCrypt.decrypt(byteArrayOf(), byteArrayOf()) + key +
                    StringCrypt.decrypt(byteArrayOf(), byteArrayOf()) + value
            )
        }
    }

}
