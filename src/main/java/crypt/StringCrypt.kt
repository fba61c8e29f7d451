package crypt

import StringCrypt.StringDecoder

/** The hidden-string decoder under the names its callers use: see StringCrypt.StringDecoder. */
object StringCrypt {
    fun decode(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)
    fun decrypt(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)
}
