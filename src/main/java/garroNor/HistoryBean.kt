/*
 * Room row in the histories table; the default id 0 lets Room assign the key.
 */
package garroNor

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
    tableName = "histories",
)
data class HistoryBean(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val type: String,
) : Serializable
