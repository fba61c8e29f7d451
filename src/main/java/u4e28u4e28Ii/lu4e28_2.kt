package u4e28u4e28Ii

/** The hidden-string decoder under another name: see StringCrypt.StringDecoder. */
object lu4e28_2 {
    fun `l丨`(data: ByteArray, key: ByteArray): String = StringCrypt.StringDecoder.decode(data, key)
}
