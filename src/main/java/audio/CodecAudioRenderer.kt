package audio

import android.os.Handler

/** An audio renderer's event side: its [eventDispatcher] tells the app's listener what happened. */
class CodecAudioRenderer(@JvmField val eventDispatcher: EventDispatcher) {
    /** Hears the audio errors of the renderer. */
    interface Listener {
        fun onAudioSinkError(error: Exception)
    }

    /** Posts the renderer's events to [listener] on [target]'s thread (nothing when there is no handler). */
    class EventDispatcher(@JvmField val target: Handler?, @JvmField val listener: Listener?)
}
