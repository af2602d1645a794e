package com.applovin.impl

import java.util.concurrent.Executor

/**
 * Merged executor of the bundled SDKs (the app's own bundled class in this package). Kind 2, the
 * one made, runs each command at once on the calling thread.
 */
class DirectExecutor(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
