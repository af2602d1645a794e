package util

import app.deeplink.DeeplinkManager
import pending.PendingDeeplink

/**
 * The deep link that waits for the start to finish (DeeplinkManager.pendingOnStart): the splash
 * screen takes it when it opens the main screen.
 */
object DeeplinkStore {
    @JvmStatic
    var pendingDeeplink: PendingDeeplink?
        get() = DeeplinkManager.pendingOnStart
        set(value) {
            DeeplinkManager.pendingOnStart = value
        }
}
