package app.util

/** The hidden-string decoder under another name: see StringCrypt.StringDecoder. */
typealias StringCrypt = crypt.StringCrypt
