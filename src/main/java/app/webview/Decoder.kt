package app.webview

/** The hidden-string decoder under another name: see StringCrypt.StringDecoder. */
typealias Decoder = StringCrypt.StringDecoder
