/*
 * Keeps queued track events in a Room database that callers fill with insert or insertAll, read in
 * batches with take, and prune with delete by id.
 */
package app.dao

import androidx.room.Room
import app.crypt.StringDecoder
import app.device.ApiClient
import cn.solroto.api.db.TrackEventStubDB
import kotlinx.coroutines.sync.Mutex

// Every DAO access is serialized through the mutex; failures are logged and mapped to a default result.
internal object TrackEventRepository {
    private val mutex = Mutex()
    /**
     * Built lazily on first DAO use; destructive fallback migration means a schema version change
     * without a migration drops the stored events.
     */
    private val database by lazy {
        Room.databaseBuilder(
            ApiClient.context,
            TrackEventStubDB::class.java,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).fallbackToDestructiveMigration()
            .build()
    }

    private fun getDao() = database.trackEventDao()

    suspend fun delete(record: AppRecord) {
        // Locking before try means a cancelled wait never reaches the unlock in finally. The mutex
        // is not reentrant, so calling another method here while holding it would suspend forever.
        mutex.lock()
        try {
            getDao().deleteById(record.id)
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            mutex.unlock()
        }
    }

    suspend fun take(size: Int): List<AppRecord> {
        mutex.lock()
        return try {
            getDao().take(size)
        } catch (e: Throwable) {
            e.printStackTrace()
            // An empty batch on error looks the same to callers as an empty queue.
            emptyList()
        } finally {
            mutex.unlock()
        }
    }

    suspend fun insert(appRecord: AppRecord) {
        mutex.lock()
        try {
            getDao().insert(appRecord)
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            mutex.unlock()
        }
    }

    suspend fun count(): Int {
        mutex.lock()
        return try {
            getDao().count()
        } catch (e: Throwable) {
            e.printStackTrace()
            // Zero on error cannot be told apart from an empty table.
            0
        } finally {
            mutex.unlock()
        }
    }

    suspend fun insertAll(records: List<AppRecord>): Int {
        mutex.lock()
        return try {
            getDao().insert(records)
            // Reports the whole list size once the DAO call returns; any failure reports 0.
            records.size
        } catch (e: Throwable) {
            e.printStackTrace()
            0
        } finally {
            mutex.unlock()
        }
    }
}
