package upstream

/** A load that reads a resource and parses it into a result (a manifest, a server time). */
typealias ParsingLoad = com.google.android.exoplayer2.upstream.ParsingLoadable<Any?>
