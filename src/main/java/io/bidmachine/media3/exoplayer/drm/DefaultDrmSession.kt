package io.bidmachine.media3.exoplayer.drm

import com.google.android.exoplayer2.drm.DrmSessionEventListener

/** A DRM session of the bundled media3 copy: here only its step that reports a session error. */
class DefaultDrmSession {
    companion object {
        /** Tells the dispatcher's listeners that the session manager failed with [error]. */
        @JvmStatic
        fun ệ(error: Throwable?, dispatcher: DrmSessionEventListener.EventDispatcher?) {
            dispatcher!!.drmSessionManagerError(error as? Exception ?: Exception(error))
        }
    }
}
