package com.obrato.common_app.config

import androidx.annotation.StringRes
import com.obrato.common_app.BaseApp

object AppRuntime {
    fun getConfig(): BaseApp = BaseApp.instance()

    fun getString(@StringRes resId: Int): String = BaseApp.instance().getString(resId)

    // There is no sign-in in the app.
    fun isLoggedIn(): Boolean = false
}
