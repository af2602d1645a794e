package com.facebook.appevents

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * Merged task continuation of the bundled SDKs (the app's own bundled class in this package).
 * Kind 7, the one made: a message that could not be started as a service was handed over by binding to it, so
 * whatever the binding gave, the result is 403 (the messaging service's "delivered by binding").
 */
class u3faf_2(@JvmField val kind: Int) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? = 403
}
