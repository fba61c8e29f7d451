package ixsaVex

import java.security.MessageDigest
import java.util.UUID

/** The request signature: a one-time id, and the SHA-256 (hex) of the joined sign inputs. */
object SignUtils {
    fun signId(): String = UUID.randomUUID().toString()

    fun sign(data: List<String>): String =
        MessageDigest.getInstance("SHA-256").digest(data.joinToString("").toByteArray())
            .joinToString("") { "%02x".format(it) }
}
