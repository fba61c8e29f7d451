package ixsaVex

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/** Gzips request bodies; a text body goes out as the Base64 of its gzip. */
object BytesCompressor {
    fun compress(data: ByteArray): ByteArray =
        ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(data) } }.toByteArray()

    fun compress(text: String): String = Base64.encodeToString(compress(text.toByteArray()), Base64.NO_WRAP)
}
