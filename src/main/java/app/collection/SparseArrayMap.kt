package app.collection

import android.util.SparseArray

/** Values by int key (a state id by state index in a state-list drawable). */
class SparseArrayMap : SparseArray<Any?>()
