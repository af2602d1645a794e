package selection

/** Told when the selection changes. */
interface SelectionListener {
    fun onSelectionChanged(selection: SelectionState)
}
