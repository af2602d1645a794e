package androidx.work

/** WorkManager's "retry the work later" result, under the name the bundled WorkManager code uses. */
typealias u18d0_2 = ListenableWorker.Result.Retry
