package selection

/** A selection: from [start] to [end] (end exclusive); equal ends mean nothing is selected. */
class SelectionState(@JvmField val start: Int, @JvmField val end: Int)
