/*
 * Hashes a string's UTF-8 bytes with a MessageDigest whose algorithm name comes from
 * StringDecoder, then renders each byte as text.
 */
package app.digest

import java.security.MessageDigest
import strings.StringDecoder

fun String.hash(): String {
    val algorithm =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val md = MessageDigest.getInstance(algorithm)
    val digest = md.digest(this.toByteArray(Charsets.UTF_8))
    return digest.toHex()
}

fun ByteArray.toHex(): String =
    joinToString("") { StringDecoder.decode(byteArrayOf(), byteArrayOf()).format(it) }
