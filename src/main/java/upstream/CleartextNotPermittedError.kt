package upstream

/** A plain-http load refused because the network security policy forbids cleartext traffic. */
typealias CleartextNotPermittedError = com.google.android.exoplayer2.upstream.HttpDataSource.CleartextNotPermittedException
