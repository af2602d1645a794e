package app.adapters

/** A WorkManager preference row (key, long value), as the job id generator stores it. */
typealias u3408_2 = androidx.work.impl.model.Preference
