package app.session

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.ListenerRegistry

/** The current app-events session; null until one is started or restored. */
object SessionState {
    @JvmField
    var sessionInfo: ListenerRegistry? = null
}
