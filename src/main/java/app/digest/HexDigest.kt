/*
 * Hashes UTF-8 text with a MessageDigest named by StringDecoder and renders the digest through a
 * table of digit characters.
 */
package app.digest

import java.security.MessageDigest
import strings.StringDecoder

object HexDigest {

    fun hash(input: String): String {
        val md = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val digest = md.digest(input.toByteArray(Charsets.UTF_8))
        return toHex(digest)
    }

    @JvmField
    val HEX_DIGITS =
        StringDecoder.decode(byteArrayOf(), byteArrayOf()).toCharArray()

    fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)

        for (i in bytes.indices) {
            val b = bytes[i].toInt()

            // Each byte yields two characters, high nibble first; masking with 0x0F keeps both
            // indices in 0..15 despite sign extension, e.g. byte -1 gives 15 and 15.
            sb.append(HEX_DIGITS[(b shr 4) and 0x0F])
            sb.append(HEX_DIGITS[b and 0x0F])
        }

        return sb.toString()
    }
}
