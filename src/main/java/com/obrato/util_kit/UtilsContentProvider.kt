/*
 * Bootstraps the utility kit when the process starts. The provider's onCreate stores the
 * Application in AppState. It then registers a process-wide lifecycle observer that writes the
 * foreground flag into AppState.enabled, and hands the application to ActivityTracker. None of the
 * data methods serve content, so the provider is used only for its startup hook.
 */
package com.obrato.util_kit

import activity.monitor.ActivityTracker
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import app.util2.AppState
import com.obrato.util_kit.app.ApplicationObserver
import crypt.StringCrypt

/**
 * 应用启动时初始化工具库，并监听前后台切换
 */
class UtilsContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // The cast throws if the context is null or isn't an Application.
        val application = context as Application
        AppState.application = application
        observeAppLifecycle(application)
        return true
    }

    /**
    * 监听app前后台状态
    */
    fun observeAppLifecycle(application: Application) {
        val lifecycleObserver = ApplicationObserver { enabled ->
            AppState.enabled = enabled
            // 处理应用的进入前台和退到后台的逻辑
            Log.d(
                StringCrypt.decode(byteArrayOf(), byteArrayOf()),
                StringCrypt.decode(byteArrayOf(), byteArrayOf()) + enabled
            )
        }
        // ProcessLifecycleOwner needs observers added on the main thread, which is where provider
        // onCreate runs. An observer added while the app is already resumed gets ON_RESUME at
        // once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        ActivityTracker.register(application)
    }

    /**
     * Every data operation does nothing: insert returns no Uri, query returns no cursor, update
     * and delete report zero rows, and getType gives no MIME type.
     */
    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        contentValues: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

}
