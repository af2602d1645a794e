package app.adapters

/** A row of WorkManager's Preference table: a key and its long value. */
typealias Preference = androidx.work.impl.model.Preference
