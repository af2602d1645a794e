package androidx.work

/** A card that can redraw itself from its current data. */
interface CardViewHolder {
    fun refresh()
}
