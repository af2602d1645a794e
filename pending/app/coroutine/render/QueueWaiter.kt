package app.coroutine.render

import u361c.u1ca0_2
import u361c.u3676_2
import u361c.u3faf_2

object QueueWaiter {
    // Placeholder handler; runFlow launches nothing when it is given this one
    val EMPTY = NoPressAction(3, null)

    suspend fun awaitReady(scope: u3676_2): u3faf_2? {
        var state = scope.ች(u1ca0_2.Main)
        // This spins without a delay, re-reading the state until one of the three exits applies.
        while (true) {
            val queued = state.ệ
            if (queued.all { job -> com.facebook.appevents.u30ac_2.㾯(job) }) {
                return queued[0]
            }
            if (queued.any { job ->
                    job.ች() || com.facebook.appevents.u30ac_2.ශ(job, scope.ῴ.Ҙ, scope.㛞())
                }) {
                return null
            }
            if (scope.ች(u1ca0_2.Final).ệ.any { job -> job.ች() }) return null
            state = scope.ች(u1ca0_2.Main)
        }
    }

    suspend fun awaitFirstMatch(
        scope: u3676_2,
        stage: u1ca0_2,
        backwards: Boolean
    ): u3faf_2 {
        // This never returns null; it loops until every queued job passes the predicate chosen by
        // backwards.
        while (true) {
            val queued = scope.ች(stage).ệ
            val allTaken = queued.all { job ->
                if (backwards) !job.ች() && !job.䇩 && job.㐈
                else com.facebook.appevents.u30ac_2.㵰(job)
            }
            if (allTaken) return queued[0]
        }
    }
}
