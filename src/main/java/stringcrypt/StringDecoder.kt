package stringcrypt

/** The hidden-string decoder under this package's name, for Java callers too: see StringCrypt.StringDecoder. */
object StringDecoder {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = StringCrypt.StringDecoder.decode(data, key)
}
