package ixsaVex

import app.device.ApiClient
import java.security.MessageDigest

/** The request signature: SHA-256 (hex) of the joined sign inputs. */
object SignUtils {
    fun signId(): String = ApiClient.context.packageName

    fun sign(data: List<String>): String =
        MessageDigest.getInstance("SHA-256").digest(data.joinToString("").toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
