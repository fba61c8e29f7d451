/*
 * Wraps HistoryDao insert and query calls in withContext(Dispatchers.IO), so callers can suspend
 * from any thread while the database work runs on the IO pool.
 */
package force.cache

import garroNor.HistoryBean
import history.HistoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ForceRepository {

    suspend fun insert(name: String, type: String) =  withContext(Dispatchers.IO) {
        HistoryDao.insert(
            HistoryBean(
                name = name,
                type = type
            )
        )
    }


    /**在IO线程中查询记录*/
    suspend fun query(type: String) = withContext(Dispatchers.IO) {
        HistoryDao.query(type)
    }
}
