/*
 * A shared zero-argument action whose invocation does nothing.
 */
package app.viewbridge

import kotlin.jvm.internal.Lambda

object EmptyAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}
}
