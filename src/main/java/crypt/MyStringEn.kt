package crypt

/** The hidden-string decoder under another name: see StringCrypt.StringDecoder. */
object MyStringEn {
    fun decrypted(data: ByteArray, key: ByteArray): String = StringCrypt.decrypt(data, key)
}
