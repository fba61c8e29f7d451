package StringCrypt

/**
 * Stand-in for the hidden-string decoder. The data of the app's hidden strings were taken out of
 * this copy, so it decodes nothing and returns "". Every other decoder name in the tree calls this one.
 */
object StringDecoder {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = ""
}
