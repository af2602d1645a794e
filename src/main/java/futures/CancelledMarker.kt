package futures

/** The state of a ResultFuture that was cancelled. */
object CancelledMarker
