package media

/** Parses a loaded stream (a manifest, a playlist...) into its object. */
typealias StreamParser = com.google.android.exoplayer2.upstream.ParsingLoadable.Parser<Any>
