package analytics

/** The hidden-string decoder for strings kept as longs: like StringCrypt.StringDecoder, it decodes nothing. */
fun dt(data: LongArray, key: LongArray = LongArray(0)): String = ""
