/*
 * A Room database with one abstract DAO accessor, trackEventDao, returning RecordDao.
 */
package cn.solroto.api.db

import androidx.room.RoomDatabase
import app.dao.RecordDao

/** The track-event DB (TrackEventRepository). */
abstract class TrackEventStubDB : RoomDatabase() {
    abstract fun trackEventDao(): RecordDao
}
