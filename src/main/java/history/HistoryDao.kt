/*
 * Keeps history rows in a SQLite file through a helper that is opened on first use. It inserts a
 * bean's name and type and reads back every row of one type, newest first.
 */
package history

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.zennerel.force.AppHolder
import garroNor.HistoryBean

/** The remotes' history: table "histories" of garroNor.HistoryBean (id, name, type). */
object HistoryDao {

    private val helper by lazy {
        // At version 1 with an empty onUpgrade, the table is only created on first open.
        object : SQLiteOpenHelper(AppHolder.application, "force_history.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE histories (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, type TEXT NOT NULL)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
    }

    /**
     * The id comes from AUTOINCREMENT. The call returns the new row id, or -1 on failure.
     */
    fun insert(bean: HistoryBean): Long =
        helper.writableDatabase.insert("histories", null, ContentValues().apply {
            put("name", bean.name)
            put("type", bean.type)
        })

    /**
     * The List size comes from the cursor count, and each element advances the cursor once.
     */
    fun query(type: String): List<HistoryBean> =
        helper.readableDatabase.rawQuery("SELECT id, name, type FROM histories WHERE type = ? ORDER BY id DESC", arrayOf(type)).use { c ->
            List(c.count) { c.moveToNext(); HistoryBean(c.getInt(0), c.getString(1), c.getString(2)) }
        }
}
