package core.model

import androidx.compose.runtime.SnapshotMutationPolicy

/**
 * Snapshot policy under which no two values count as equivalent, so every write to a state is a
 * change that its readers see.
 */
object SnapshotPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = false
}
