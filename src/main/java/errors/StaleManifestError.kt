package errors

import java.io.IOException

/** A live manifest kept arriving older than the one in use, more often than the retry policy allows. */
class StaleManifestError : IOException()
