package importer

/** Told on the main thread whether importing a picked video succeeded. */
typealias ImportListener = (Boolean) -> Any?
