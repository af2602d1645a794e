package workids

/** Names one run (generation) of a work request: WorkManager's WorkGenerationalId. */
typealias WorkId = androidx.work.impl.model.WorkGenerationalId
