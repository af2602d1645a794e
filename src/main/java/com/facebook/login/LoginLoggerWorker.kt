package com.facebook.login

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** The login logger's worker (executor): it sends the login events off the caller's thread. */
object LoginLoggerWorker {
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
}
