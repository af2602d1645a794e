package app.collection

import android.util.LongSparseArray

/** Values by long key (the transitions between two states of a state-list drawable). */
class StateCache : LongSparseArray<Any?>()
