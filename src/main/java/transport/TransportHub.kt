package transport

import android.content.Context
import destinations.Destinations
import encodings.PayloadEncoding
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The event-transport runtime: initialize once with the app's context, then get transports of a
 * destination. An event sent through a transport is turned into its payload bytes and queued in
 * [pending] for delivery to its destination.
 */
class TransportHub private constructor(@JvmField val context: Context) {

    @JvmField
    val pending = ConcurrentLinkedQueue<Event>()

    fun newFactory(destination: Destinations): Factory = Factory(destination)

    inner class Factory(@JvmField val destination: Destinations) {
        fun getTransport(name: String, encoding: PayloadEncoding, transformer: (Any?) -> ByteArray): Transport =
            Transport(destination, name, encoding, transformer)
    }

    inner class Transport(
        private val destination: Destinations,
        private val name: String,
        private val encoding: PayloadEncoding,
        private val transformer: (Any?) -> ByteArray,
    ) {
        fun send(event: Any?) {
            pending.add(Event(destination, name, encoding, transformer(event)))
        }
    }

    /** One queued event: its destination, the transport it was sent through and its payload. */
    class Event(
        @JvmField val destination: Destinations,
        @JvmField val transportName: String,
        @JvmField val encoding: PayloadEncoding,
        @JvmField val payload: ByteArray,
    )

    companion object {
        @Volatile
        private var instance: TransportHub? = null

        @JvmStatic
        fun initialize(context: Context) {
            if (instance == null) {
                synchronized(TransportHub::class.java) {
                    if (instance == null) instance = TransportHub(context.applicationContext)
                }
            }
        }

        /** The runtime; throws when initialize has not run. */
        @JvmStatic
        fun getInstance(): TransportHub = instance ?: throw IllegalStateException("Not initialized!")
    }
}
