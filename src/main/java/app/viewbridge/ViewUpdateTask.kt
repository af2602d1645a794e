/*
 * Runs update work for the holder. Kind 0 re-observes the update block through the holder's
 * snapshot observer, and any other kind calls updateBlock on the holder's view directly, returning
 * early while there is no view.
 */
package app.viewbridge

import android.view.View
import kotlin.jvm.internal.Lambda

class ViewUpdateTask(
    @JvmField val holder: ViewFactoryHolder<View>,
    @JvmField val kind: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val h: AndroidViewHolder = holder
                // Re-run the update block while tracking the state it reads
                if (h.hasUpdateBlock) {
                    val cb = h.update
                    h.snapshotObserver.observeReads(h, h.onCommitAffectingUpdate, cb)
                }
            }
            else -> {
                val view = holder.typedView ?: return
                holder.updateBlock(view)
            }
        }
    }
}
