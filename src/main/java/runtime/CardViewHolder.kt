package runtime

/**
 * The composer a composable function runs with: it keeps each group's remembered slots between
 * passes, keyed by the path of group keys, so a later pass finds what an earlier one stored.
 * On the first pass ([inserting]) nothing can be skipped.
 */
open class CardViewHolder {
    /** Runs a group again; [block] is set by the group that ended. */
    class RestartScope {
        @JvmField
        var block: ((CardViewHolder, Int) -> Unit)? = null
    }

    private class Frame(val path: String, val slots: ArrayList<Any?>) {
        var next = 0
        val childCounts = HashMap<Int, Int>()
    }

    private val table = HashMap<String, ArrayList<Any?>>()
    private val frames = ArrayList<Frame>()
    private val restartScopes = ArrayList<RestartScope>()

    /** True until the first pass has ended. */
    var inserting: Boolean = true
        private set

    /** True when the current group may be skipped because its inputs did not change. */
    val skipping: Boolean
        get() = !inserting

    fun isSkipping(): Boolean = skipping

    fun startGroup(key: Int) {
        val parent = frames.lastOrNull()
        val occurrence = parent?.childCounts?.let { counts ->
            val n = counts[key] ?: 0
            counts[key] = n + 1
            n
        } ?: 0
        val path = (parent?.path ?: "") + "/" + key + ":" + occurrence
        frames.add(Frame(path, table.getOrPut(path) { ArrayList() }))
    }

    fun startReplaceableGroup(key: Int) = startGroup(key)

    fun startRestartGroup(key: Int): CardViewHolder {
        startGroup(key)
        restartScopes.add(RestartScope())
        return this
    }

    fun endGroup(isNode: Boolean) {
        frames.removeAt(frames.size - 1)
        if (frames.isEmpty()) inserting = false
    }

    fun endRestartGroup(): RestartScope? {
        endGroup(false)
        return if (restartScopes.isEmpty()) null else restartScopes.removeAt(restartScopes.size - 1)
    }

    /** Leaves the rest of the current group as the last pass made it. */
    fun skipToGroupEnd() {
        val frame = frames.last()
        frame.next = frame.slots.size
    }

    /** The value in the group's next slot, or [ComposerKeys.EMPTY] when it holds none yet. */
    fun rememberedValue(): Any? {
        val frame = frames.last()
        val index = frame.next++
        return if (index < frame.slots.size) frame.slots[index] else ComposerKeys.EMPTY
    }

    /** Stores [value] in the slot that [rememberedValue] just read. */
    fun updateRememberedValue(value: Any?) {
        val frame = frames.last()
        val index = frame.next - 1
        while (frame.slots.size <= index) frame.slots.add(ComposerKeys.EMPTY)
        frame.slots[index] = value
    }

    /** True if [value] differs from what this slot held in the last pass; it is stored either way. */
    fun changed(value: Any?): Boolean {
        val previous = rememberedValue()
        if (previous != value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }
}
