package app.dispatch2

/** Input that could not be parsed (a malformed manifest, date or media header). */
typealias ParseFailure = com.google.android.exoplayer2.ParserException
