/*
 * Builds dynamic launcher shortcuts from three parallel config lists of ids, labels and icons.
 * Each shortcut opens MainActivity with its id as the intent action, and all of them are
 * registered in one call at the end.
 */
package app.prefs

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.analytics.ActionCallback
import com.obrato.common_app.CommonApp
import com.obrato.common_app.ui.main.MainActivity

/**
 * 动态桌面快捷方式配置。
 */
object ShortcutHelper {
    fun addShortcuts(context: Context) {
        try {
            val ids: List<String> = CommonApp.config().shortcutIds()
            val labels: List<String> = CommonApp.config().shortcutLabels()
            val icons: List<Int> = CommonApp.config().shortcutIcons()
            if (ids.isEmpty() || labels.isEmpty() || icons.isEmpty()) return
            val list = ArrayList<ShortcutInfoCompat>(labels.size)
            // Walks the labels and uses the same index into ids and icons, so those lists need at
            // least as many entries; a shorter one throws, the catch swallows it and no shortcut
            // is added at all.
            labels.forEachIndexed { index, raw ->
                var shortLabel = raw
                if (ActionCallback.shouldMaskLabels() && shortLabel.contains("")) {
                    shortLabel = ""
                }
                val builder = ShortcutInfoCompat.Builder(context, ids[index])
                    .setIcon(IconCompat.createWithResource(context, icons[index]))
                    .setShortLabel(shortLabel)
                    .setLongLabel(shortLabel)
                val intent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // The shortcut id doubles as the action, so each shortcut's intent differs
                    // from the others.
                    action = ids[index]
                }
                list.add(builder.setIntent(intent).setDisabledMessage("disabled").build())
            }
            ShortcutManagerCompat.addDynamicShortcuts(context, list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
