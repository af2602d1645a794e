package workrun

/** Runs work requests and is told when each has executed: WorkManager's Processor. */
typealias WorkProcessor = androidx.work.impl.Processor
