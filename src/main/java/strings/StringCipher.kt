package strings

/** The hidden-string decoder under another name: see StringCrypt.StringDecoder. */
typealias StringCipher = StringCrypt.StringDecoder
