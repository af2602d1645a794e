package events

/** An event that carries two values. */
typealias PairEvent = Pair<Any?, Any?>
