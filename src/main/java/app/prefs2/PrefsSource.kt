/*
 * A source of SharedPreferences; the preferences and editor properties call getSharedPreferences()
 * and edit() on every read, caching nothing.
 */
package app.prefs2

import android.content.SharedPreferences

interface PrefsSource {
    fun getSharedPreferences(): SharedPreferences
    fun edit(): SharedPreferences.Editor

    val preferences: SharedPreferences get() = getSharedPreferences()
    val editor: SharedPreferences.Editor get() = edit()
}

typealias PreferenceOwner = PrefsSource
