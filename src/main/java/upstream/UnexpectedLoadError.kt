package upstream

/** A load failed with an unexpected (non-IO) error. */
typealias UnexpectedLoadError = com.google.android.exoplayer2.upstream.Loader.UnexpectedLoaderException
