/*
 * Holds a url, method and data string, each nullable, parsed from JSON by fromJson.
 */
package cn.solroto.api.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

data class H5RequestBean(
    val url: String?,
    val method: String?,
    val data: String?
) : Serializable {

    companion object {
        /**
         * Any Throwable thrown while parsing is printed and turned into null, so callers must
         * handle a null result.
         */
        fun fromJson(json: String): H5RequestBean? {
            return try {
                Gson().fromJson<H5RequestBean>(json, object : TypeToken<H5RequestBean>() {}.getType())
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
    }
}
