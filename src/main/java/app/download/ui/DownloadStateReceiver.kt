package app.download.ui

import android.widget.ProgressBar
import android.widget.TextView
import com.moloco.sdk.internal.services.bidtoken.u38d1_2
import app.download.DownloadEvent
import model.DownloadRecord
import app.deeplink.formatFileSize

/**
 * Updates a downloading row from download events and refreshes it when its state changes.
 */
class DownloadStateReceiver(
    val binding: u38d1_2,
    val record: DownloadRecord,
    val adapter: DownloadAdapter,
    val position: Int
) : (DownloadEvent) -> Unit {

    override fun invoke(event: DownloadEvent) {
        val type = event.type
        if (type == 2) {
            // Progress event: show speed, percentage and downloaded size
            val speed = event.speed
            (binding.ῴ as TextView).text = when {
                // Units step by 1000, not 1024. For example, 2500000 b/s becomes 25 / 10.0 =
                // 2.5m/s; integer division drops digits beyond the first decimal.
                speed < 1000L -> "${speed}b/s"
                speed < 1000000L -> "${speed / 1000}kb/s"
                speed < 1000000000L -> "${speed / 100000 / 10.0f}m/s"
                else -> "${speed / 100000000 / 10.0f}G/s"
            }
            val progress = event.progress
            (binding.ழ as ProgressBar).progress = progress.toInt()
            val total = record.fileSize
            if (total > 0L) {
                // Progress is a percentage, so with 40 and 5000 bytes the downloaded part is 40 *
                // 5000 / 100 = 2000 bytes.
                val text = formatFileSize((progress * total / 100).toLong(), "#.0") +
                    "/" + formatFileSize(record.fileSize, "#.0")
                (binding.ࡏ as TextView).text = text
            }
        } else {
            // Map the event type to the record state; -1 leaves the row unchanged
            val newState = when (type) {
                1 -> 2
                3 -> 4
                4 -> 3
                5 -> 1
                else -> -1
            }
            if (newState >= 0) {
                record.state = newState
                // The refresh uses the position captured at bind time.
                adapter.notifyItemChanged(position)
            }
        }
    }
}
