package manifests

/** A stream manifest that can be copied down to a subset of its streams. */
typealias FilterableManifest = com.google.android.exoplayer2.offline.FilterableManifest<Any>
