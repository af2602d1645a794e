package snapshot

/**
 * The snapshot system's shared state: the observers told when a snapshot is applied, guarded by
 * [lock].
 */
object SnapshotGlobals {
    @JvmField
    val lock = Any()

    @JvmField
    val applyObservers: MutableList<Any> = ArrayList()
}
