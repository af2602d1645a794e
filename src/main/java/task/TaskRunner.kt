package task

/** Runs the tasks posted to it on the thread of its looper (a Handler). */
typealias TaskRunner = android.os.Handler
