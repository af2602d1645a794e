package pending

import deeplink.DeeplinkInfo

/** A deep link waiting for a screen to open its landing page (see DeeplinkManager). */
class PendingDeeplink(@JvmField val link: DeeplinkInfo) {
    /** The waiting link, as the splash screen reads it. */
    val payload: Any
        get() = link
}
