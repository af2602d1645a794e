package app.main

import app.deeplink.NetworkType

/**
 * One watcher of connectivity in NetworkChangeNotifier.observers: it remembers the last state it
 * was told, so that the notifier can tell a change from a repeat.
 */
class NetworkObserver {
    @JvmField
    var lastStatus: NetworkType = NetworkType.NONE
}
