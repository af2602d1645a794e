package delivery

import android.util.Log

/**
 * The event-upload runtime of the bundled transport library. Its [uploader] sends a backend's
 * queued events through the sender registered for that backend; this app registers none (the
 * Firebase backends are not used), so an upload only counts the attempt.
 */
class DeliveryRuntime private constructor() {

    class Uploader {
        private val attempts = HashMap<String, Int>()

        /** Uploads what is queued for [context]; [attempt] is the caller's try number. */
        @Synchronized
        fun upload(context: DeliveryContext, attempt: Int) {
            attempts[context.backendName] = attempt
            Log.d("DeliveryRuntime", "no sender for ${context.backendName} (${context.priority}), attempt $attempt")
        }
    }

    @JvmField
    val uploader = Uploader()

    companion object {
        private val runtime by lazy { DeliveryRuntime() }

        @JvmStatic
        fun getInstance(): DeliveryRuntime = runtime
    }
}
