package drm

import android.os.Looper
import app.dispatch2.HttpClient
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.u3a12_2
import playerid.PlayerIdentity

/** Opens the DRM sessions protected tracks play with. */
interface DrmManager {
    fun prepare()

    fun release()

    /** The player and its playback thread the sessions work for. */
    fun attachPlayer(looper: Looper, player: PlayerIdentity)

    /** Acquires ahead of time a session for [format]; [dispatcher] hears its events. */
    fun reserveSession(dispatcher: u3a12_2?, format: HttpClient): SessionReference

    /** The session to play [format] with (null when it needs none); [dispatcher] hears its events. */
    fun openSession(dispatcher: u3a12_2?, format: HttpClient): Any?

    /** How samples of [format] are decrypted: 0 not at all, 1 by a session. */
    fun cryptoType(format: HttpClient): Int
}
