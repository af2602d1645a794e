package delivery

import priority.UploadPriority

/** Where a batch of events goes: the backend's name and the priority of the upload. */
class DeliveryContext(
    @JvmField val backendName: String,
    @JvmField val priority: UploadPriority
) {
    /** The same backend at [priority]. */
    fun withPriority(priority: UploadPriority): DeliveryContext = DeliveryContext(backendName, priority)
}
