package schedulers

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's two schedulers: a shared thread pool for blocking work (network, disk, database) and
 * the main thread, reached by posting to its Looper's Handler.
 */
object Schedulers {
    val executor: Executor = Executors.newCachedThreadPool()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val main = Executor { task -> mainHandler.post(task) }

    fun mainThread(): Executor = main
}
