package com.moloco.sdk.acm.db

import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable

/**
 * A queued step that gives a task; kind 1 is the report step of AdEventListener.then, queued on
 * the net-disk task queue: its task completes with the send decision it was given ([second]).
 */
class u1ca0_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        else -> Tasks.forResult(second)
    }
}
