package io.bidmachine.media3.ui

import app.brilanix.BrilaNixLoader

/** Deferred action on [target]; [kind] selects it. */
class u41e9_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The banner queue's load timed out: the loader stops waiting, so a new load can start.
            14 -> (target as BrilaNixLoader).loading = false
        }
    }
}
