package span.touch

/** The hidden-string decoder under another name: see StringCrypt.StringDecoder. */
typealias StringCrypt = crypt.StringCrypt
