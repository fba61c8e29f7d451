// Stand-in for MMKV (com.tencent.mmkv): the served 1.3.9 ships only Android native libraries, which the host
// JVM cannot load. Each store is the app's SharedPreferences file of that id; every write is saved at once.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val prefs: SharedPreferences) : SharedPreferences by prefs,
    SharedPreferences.Editor {

    private fun save(change: SharedPreferences.Editor.() -> Unit): MMKV {
        prefs.edit().apply(change).apply()
        return this
    }

    override fun putString(key: String?, value: String?) = save { putString(key, value) }
    override fun putStringSet(key: String?, values: MutableSet<String>?) = save { putStringSet(key, values) }
    override fun putInt(key: String?, value: Int) = save { putInt(key, value) }
    override fun putLong(key: String?, value: Long) = save { putLong(key, value) }
    override fun putFloat(key: String?, value: Float) = save { putFloat(key, value) }
    override fun putBoolean(key: String?, value: Boolean) = save { putBoolean(key, value) }
    override fun remove(key: String?) = save { remove(key) }
    override fun clear() = save { clear() }

    /** writes are saved when made */
    override fun commit() = true
    override fun apply() {}

    fun encode(key: String, value: Boolean): Boolean {
        putBoolean(key, value)
        return true
    }

    fun encode(key: String, value: Int): Boolean {
        putInt(key, value)
        return true
    }

    fun encode(key: String, value: String?): Boolean {
        putString(key, value)
        return true
    }

    /** a Parcelable is kept as the Base64 text of its parcel */
    fun encode(key: String, value: Parcelable?): Boolean {
        // Unlike MMKV, which keeps a Parcelable's marshalled bytes, this stores them as a Base64
        // string entry; a null value removes the key.
        val parcel = Parcel.obtain()
        try {
            value?.writeToParcel(parcel, 0)
            putString(key, value?.let { Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP) })
        } finally {
            parcel.recycle()
        }
        return true
    }

    @JvmOverloads
    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = getBoolean(key, defaultValue)

    @JvmOverloads
    fun decodeInt(key: String, defaultValue: Int = 0): Int = getInt(key, defaultValue)

    @JvmOverloads
    fun decodeString(key: String, defaultValue: String? = null): String? = getString(key, defaultValue)

    fun containsKey(key: String): Boolean = contains(key)

    companion object {
        const val MULTI_PROCESS_MODE = 2
        private lateinit var context: Context

        /** returns the folder the stores live in */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.applicationInfo.dataDir + "/shared_prefs"
        }

        // The mode is ignored, so MULTI_PROCESS_MODE gives no sharing across processes here,
        // unlike MMKV; calling this before initialize throws.
        @JvmStatic
        @JvmOverloads
        fun mmkvWithID(mmapID: String, mode: Int = 0): MMKV =
            MMKV(context.getSharedPreferences(mmapID, Context.MODE_PRIVATE))
    }
}
