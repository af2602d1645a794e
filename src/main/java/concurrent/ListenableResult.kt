package concurrent

/** The future result of a running worker. */
typealias ListenableResult = com.google.common.util.concurrent.ListenableFuture<androidx.work.ListenableWorker.Result>
