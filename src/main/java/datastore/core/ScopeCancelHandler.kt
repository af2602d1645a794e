package datastore.core

import java.util.concurrent.CancellationException

// Fails a pending update when the scope goes away before it could complete.
val scopeCancelHandler = { msg: StoreMessage, exception: Throwable? ->
    if (msg is UpdateMessage) {
        // With no cause given, a CancellationException is used, so the waiting caller is still
        // released.
        msg.response.completeExceptionally(
            exception ?: CancellationException("DataStore scope was cancelled before updateData could complete")
        )
    }
}
