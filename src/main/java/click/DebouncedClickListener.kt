package click

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on to listener unless it follows the last passed click by less than intervalMs.
 */
class DebouncedClickListener(
    private val intervalMs: Long,
    private val listener: View.OnClickListener?,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMs) return
        lastClickTime = now
        listener?.onClick(v)
    }
}
