package errors

import android.util.Log
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.u1ff4_2
import debug.DebugConfig
import functions.EventConsumer

/**
 * Failures of background requests by kind; 14 is a failed page of recommendations: the request
 * is free again, so the next call fetches the same page.
 */
class FailureConsumer(private val request: u1ff4_2, private val kind: Int) : EventConsumer {
    override fun accept(value: Any?) {
        if (kind != 14) return
        request.ழ = false
        if (DebugConfig.enabled) Log.e("network_disk", "recommend page failed: " + (value as Throwable?)?.message)
    }
}
