/*
 * Converts between stored AppRecord rows and TrackEventParam objects, keeping the opt_extra part
 * as a Gson JSON string in the row.
 */
package app.dao

import cn.solroto.api.model.TrackEventParam
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun AppRecord.toTrackEventParam(): TrackEventParam {
    val type = object : TypeToken<TrackEventParam.OptExtra?>() {}.type
    val gson = Gson()
    // Malformed or unreadable JSON is logged and becomes a null extra, so one bad row still maps
    // to a param instead of throwing.
    val optExtra = runCatching {
        gson.fromJson<TrackEventParam.OptExtra?>(this.opt_extra, type)
    }.getOrElse {
        it.printStackTrace()
        null
    }
    return TrackEventParam(
        this.opt_category,
        this.opt_action,
        this.opt_label,
        this.opt_value,
        optExtra
    )
}

fun TrackEventParam.toTrackEventRecord(): AppRecord {
    val gson = Gson()
    // If serialization fails, the record is stored with a null extra.
    val opt_extra = runCatching {
        gson.toJson(this.opt_extra)
    }.getOrElse {
        it.printStackTrace()
        null
    }
    return AppRecord(
        id = 0L,
        opt_category = category,
        opt_action = action,
        opt_label = opt_label,
        opt_value = opt_value,
        opt_extra = opt_extra
    )
}
