package crypt

import StringCrypt.StringDecoder as HiddenStringDecoder

/** The hidden-string decoder under this package's name: see StringCrypt.StringDecoder. */
typealias StringDecoder = HiddenStringDecoder
