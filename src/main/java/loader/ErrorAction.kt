package loader

/** What a loader does after a load error, under the name the hubs use. */
typealias ErrorAction = RetryAction
