package threading

import android.os.StrictMode
import dispatch.DispatchRunnable
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Makes threads named [prefix]-N that run at [priority] under [threadPolicy] (null keeps the
 * default); each thread sets them before its work (DispatchRunnable 12).
 */
class ThreadSettings(
    private val prefix: String,
    @JvmField val priority: Int,
    @JvmField val threadPolicy: StrictMode.ThreadPolicy?,
) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(DispatchRunnable(12, this, runnable), prefix + "-" + count.incrementAndGet())
}
