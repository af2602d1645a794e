package upstream

/** Something a loader loads on its thread: load() runs it, cancelLoad() asks it to stop. */
typealias LoadTask = com.google.android.exoplayer2.upstream.Loader.Loadable
