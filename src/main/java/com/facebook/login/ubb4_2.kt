package com.facebook.login

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** The login logger's worker (ਧ): it sends the login events off the caller's thread. */
object ubb4_2 {
    @JvmField
    val ਧ: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
}
