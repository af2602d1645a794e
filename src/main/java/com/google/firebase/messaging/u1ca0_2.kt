package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import collection.PendingRequestMap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The bundled messaging SDK's request bookkeeping (the app's own bundled class in this package):
 * [ች] holds the token requests still running, by key, and is locked on this object.
 */
class u1ca0_2 {
    @JvmField
    val ች: PendingRequestMap = PendingRequestMap()

    companion object {
        private const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"

        /**
         * Hands [intent] to the app's own messaging service after starting it failed: the task
         * fails when the app declares no such service.
         */
        @JvmStatic
        fun ệ(context: Context?, intent: Intent?): Task<Any?> {
            val ctx = context ?: return Tasks.forException(IllegalArgumentException("no context"))
            val service = Intent(MESSAGING_EVENT).setPackage(ctx.packageName)
            if (intent != null) service.putExtras(intent)
            val resolved = ctx.packageManager.queryIntentServices(service, 0)
            if (resolved.isEmpty()) {
                return Tasks.forException(IllegalStateException("the app has no messaging service"))
            }
            return try {
                Tasks.forResult<Any?>(ctx.startService(service))
            } catch (e: IllegalStateException) {
                Tasks.forException<Any?>(e)
            }
        }
    }
}
