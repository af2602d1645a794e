package fileio

/** Where written bytes go (an okio sink). */
typealias Sink = okio.Sink
