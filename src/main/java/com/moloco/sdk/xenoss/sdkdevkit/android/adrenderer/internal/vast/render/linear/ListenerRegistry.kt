package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import app.source.SourceAppInfo
import java.util.UUID

/**
 * An app-events session (restored by StartupTask's last branch): when it started and ended, how
 * often it was interrupted, the app that opened it, when it was last active and its id.
 */
class ListenerRegistry(
    @JvmField val sessionStartTime: Long,
    @JvmField val sessionEndTime: Long,
) {
    @JvmField
    var interruptionCount = 0

    @JvmField
    var sourceAppInfo: SourceAppInfo? = null

    @JvmField
    var lastActiveTime = 0L

    @JvmField
    var sessionId: UUID = UUID.randomUUID()
}
