package app.stringcrypt

/** The hidden-string decoder under this package's name: see StringCrypt.StringDecoder. */
typealias StringDecoder = StringCrypt.StringDecoder
