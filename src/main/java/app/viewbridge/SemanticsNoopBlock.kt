/*
 * A shared semantics block that adds no properties to the receiver it is given.
 */
package app.viewbridge

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

object SemanticsNoopBlock : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {}
}
