package ixsaVex

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/** Gzip for request bodies; a text is sent as the Base64 of its gzip. */
object BytesCompressor {
    fun compress(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }

    fun compress(text: String): String =
        Base64.encodeToString(compress(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
}
