package force.cache

import garroNor.HistoryBean
import history.HistoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ForceRepository {

    suspend fun insert(jh: String, remarks: String) =  withContext(Dispatchers.IO) {
        HistoryDao.insert(
            HistoryBean(
                name = jh,
                type = remarks
            )
        )
    }


    /**在IO线程中查询记录*/
    suspend fun query(panduan: String) = withContext(Dispatchers.IO) {
        HistoryDao.query(panduan)
    }
}
