package bodies

/** A request body that gives its own bytes. */
abstract class OutgoingBody {
    abstract fun bytes(): ByteArray
}
