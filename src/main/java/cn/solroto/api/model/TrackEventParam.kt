/*
 * Builds analytics event records made of a category, an action, an optional label, an optional
 * numeric value and extra data. Companion factories fill the category, and often the action and
 * label, with strings computed once per call by StringDecoder.decode. Every factory stamps the
 * extra data with the current time in milliseconds. The two key methods join category, action and
 * label into strings that callers can use to group or filter events.
 */
package cn.solroto.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import StringCrypt.StringDecoder

@Keep
data class TrackEventParam(
    val category: String?,
    val action: String?,
    val opt_label: String?,
    val opt_value: Long?,
    val opt_extra: OptExtra?
) : Serializable {

    data class OptExtra(
        @SerializedName("event_time") val event_time: Long = 0,
        @SerializedName("ecpm") val ecpm: Double? = null,
        @SerializedName("ad_type") val ad_type: Int? = null,
        @SerializedName("request_id") var request_id: String? = null,
        @SerializedName("extra") var extra: String? = null,
    )

    /**
     * Nulls print as the text "null" in a string template. With category "a", action "b" and a
     * null label, the result is "a__b__null".
     */
    fun cacheKey(): String {
        return "${category}__${action}__${opt_label}"
    }

    /**
     * Same fields as cacheKey but joined by a single underscore, so the same event gives
     * "a_b_null" here and "a__b__null" there.
     */
    fun excludeKey(): String {
        return "${category}_${action}_${opt_label}"
    }

    companion object {
        @JvmField
        val category_app = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val category_page = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val category_config = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val category_scene = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val category_ad = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val category_device = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val category_h5 = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val action_show = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val action_reg = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val action_ping = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val action_view = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val action_start = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val action_stop = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val action_get = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        @JvmOverloads
        fun ad(
            action: String,
            label: String,
            optValue: Int? = null,
            ecpm: Double? = null,
            adType: Int? = null,
            requestId: String? = null
        ): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                action,
                label,
                optValue?.toLong(),
                OptExtra(System.currentTimeMillis(), ecpm,adType,requestId)
            )
        }

        fun configGet(label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                label,
                null,
                optExtraTime()
            )
        }

        /**
         * Both label and optValue may be null. The action comes from the caller, and only the
         * category is fixed here.
         */
        @JvmStatic
        @JvmOverloads
        fun device(action: String, label: String?, optValue: Int? = null): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                action,
                label,
                optValue?.toLong(),
                optExtraTime()
            )
        }

        /**
         * Category, action and label are all fixed. Only the numeric value varies, and it is
         * widened from Int to Long.
         */
        fun h5(value: Int): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                value.toLong(),
                optExtraTime()
            )
        }

        /**
         * Label and value are both null, so cacheKey ends in "__null".
         */
        fun ping(): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null,
                null,
                optExtraTime()
            )
        }

        /**
         * The boolean only picks which of two decoded labels is used. Category and action are the
         * same in both cases.
         */
        fun registerDevice(registered: Boolean): TrackEventParam {
            val label = if (registered) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                label,
                null,
                optExtraTime()
            )
        }

        /**
         * replace with ignoreCase false removes every case-sensitive occurrence of the decoded
         * substring from the scene name before it becomes the label.
         */
        @JvmStatic
        fun sceneExpose(sceneName: String): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                sceneName.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "", false),
                null,
                optExtraTime()
            )
        }

        /**
         * The label is cleaned the same way as in sceneExpose. This factory also records value as
         * a Long.
         */
        fun sceneShow(sceneName: String, value: Int): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                sceneName.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "", false),
                value.toLong(),
                optExtraTime()
            )
        }

        // Extra data holding only the current event time
        private fun optExtraTime(): OptExtra {
            // The remaining OptExtra fields keep their null defaults.
            return OptExtra(System.currentTimeMillis())
        }

        /**
         * The label is passed through as given and may be null.
         */
        fun appStart(label: String?): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                label,
                null,
                optExtraTime()
            )
        }

        /**
         * value is already a Long and is stored unchanged, so it may be null.
         */
        fun appStop(label: String?, value: Long?): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                label,
                value,
                optExtraTime()
            )
        }

        /**
         * Every text field is fixed, so each call yields the same cacheKey. Only event_time
         * differs from one call to the next.
         */
        fun pageShow(): TrackEventParam {
            return TrackEventParam(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null,
                optExtraTime()
            )
        }
    }
}
