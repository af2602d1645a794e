package handler

/**
 * What a data store does when its file cannot be read: nothing to repair, the read fails with the
 * error.
 */
class DefaultHandler {
    fun handleCorruption(error: Exception): Nothing = throw error
}
