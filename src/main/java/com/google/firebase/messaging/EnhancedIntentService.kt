package com.google.firebase.messaging

import android.app.Service
import android.content.Intent

/**
 * The bundled messaging SDK's intent service (the app's own bundled class in this package): it
 * counts the intents it was started with, [finishTask] ends the work of one, and the service stops once no
 * work is left.
 */
abstract class EnhancedIntentService : Service() {
    private val lock = Any()
    private var runningTasks = 0
    private var lastStartId = 0

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        synchronized(lock) {
            lastStartId = startId
            runningTasks++
        }
        return START_NOT_STICKY
    }

    fun finishTask(intent: Intent?) {
        synchronized(lock) {
            runningTasks--
            if (runningTasks == 0) stopSelfResult(lastStartId)
        }
    }
}
