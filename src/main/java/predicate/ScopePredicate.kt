package predicate

import app.ads.DeviceIds

/** Decides whether an element applies to a subject; answers a Boolean. */
fun interface ScopePredicate {
    fun invoke(subject: DeviceIds): Any
}
