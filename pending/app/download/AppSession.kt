package app.download

/**
 * The download session of the process: the registry the main screen's downloads badge listens to
 * (its value is the number of downloads running or waiting), the delivery of the download tasks'
 * events, and the restore of the stored tasks at the start.
 *
 * Only these members are written so far; the download screens' other members (listeners,
 * records, status look-ups) are to be added from their callers.
 */
object AppSession {

    /** Listeners of one Int value, told of each new value on the main thread. */
    class Registry {
        @JvmField
        val listeners = ArrayList<(Int) -> Unit>()

        @JvmField
        var currentValue = 0

        fun update(value: Int) {
            currentValue = value
            for (listener in ArrayList(listeners)) listener(value)
        }
    }

    @JvmField
    val registry = Registry()

    /** A download task's event, on the main thread: the count of running and waiting tasks is published. */
    @JvmStatic
    fun dispatchEvent(event: DownloadEvent) {
        registry.update(DownloadTaskManager.activeTasks.size + DownloadTaskManager.waitingTasks.size)
    }

    /** The same from any thread: the event is handed to the main thread. */
    @JvmStatic
    fun postEvent(event: DownloadEvent) {
        DownloadTaskManager.runOnMainThread(Runnable { dispatchEvent(event) })
    }

    /** Reads the stored download records back (blocking); resume also restarts the unfinished ones. */
    @JvmStatic
    fun restoreTasks(resume: Boolean) {
        DownloadRestorer(resume, 0).run()
    }
}
