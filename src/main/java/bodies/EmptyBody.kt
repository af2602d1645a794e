package bodies

/** The body of a request that sends nothing. */
class EmptyBody private constructor() : OutgoingBody() {
    override fun bytes(): ByteArray = ByteArray(0)

    companion object {
        @JvmField
        val INSTANCE = EmptyBody()
    }
}
