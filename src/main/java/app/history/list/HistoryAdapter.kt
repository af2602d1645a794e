/*
 * Shows download history entries in a RecyclerView. onCreateViewHolder inflates the row layout,
 * checks that each required child view exists and wraps them in the binding held by
 * HistoryViewHolder; onBindViewHolder fills those views from the DownloadItem at the position.
 * Each row gets two debounced click listeners of the same ItemClickListener class, told apart by
 * the last argument: 1 for a text view, 0 for the content layout. When an item has an owner id, a
 * formatted string built from a cached user id is put in front of the time text.
 */
package app.history.list

import androidx.recyclerview.widget.RecyclerView
import adapter.BaseListAdapter
import bindings.ViewLookup
import app.deeplink.formatDate
import app.deeplink.formatDuration
import app.deeplink.formatFileSize
import app.deeplink.getLayoutInflater
import app.deeplink.loadImage
import app.deeplink.setDebouncedClickListener
import download.DownloadItem
import app.download.SwitchLambda
import app.account.UserIdProvider
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadevik.player.app.widget.SwipeMenuLayout
import com.moloco.sdk.internal.services.bidtoken.u38d1_2

class HistoryAdapter : BaseListAdapter() {
    /**
     * Used in binding to look up a cached user id for an item's owner.
     */
    val formatter: UserIdProvider = UserIdProvider()
    var dataSet: SwitchLambda? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val historyViewHolder = holder as HistoryViewHolder
        val downloadItem = getItem(position) as DownloadItem?
        if (downloadItem != null) {
            val item = downloadItem
            val binding = historyViewHolder.binding
            (binding.ࡏ as TextView).text = item.title
            var timeText: String
            // With a positive size the text is size plus date, for example "12.0 MB · date"; with
            // size 0 only the date is shown.
            if (item.size > 0) {
                timeText = formatFileSize(item.size, "#.0") + " · " + formatDate(item.date)
            } else {
                timeText = formatDate(item.date)
            }
            val timeView = binding.ῴ as TextView
            timeView.text = timeText
            val sizeText = item.downloaded.formatDuration(false)
            (binding.䇫 as TextView).text = sizeText
            val progressBar = binding.㟐 as ProgressBar
            var progressPercent = 0L
            // Both checks avoid dividing by zero. The result is truncated integer percent: 250 of
            // 1000 gives 25, and 999 of 1000 gives 99.
            if (item.downloaded != 0L && item.total != 0L) {
                progressPercent = item.downloaded * 100 / item.total
            }
            progressBar.progress = progressPercent.toInt()
            loadImage(
                binding.㰄 as ImageView,
                item.coverUrl,
                true,
                0.0f
            )
            (binding.ழ as TextView).setDebouncedClickListener(ItemClickListener(this, position, item, 1))
            val ownerId = item.ownerId
            if (ownerId.length > 0) {
                val t = formatter.getCachedUserId(ownerId, item.ownerSource, false)
                // This replaces the text set earlier with the formatted owner string followed by
                // the same time text.
                timeView.text = (binding.㣑 as SwipeMenuLayout).resources.getString(2131952265, t) + " · " + timeText
            }
            (historyViewHolder.binding.㙶 as ConstraintLayout).setDebouncedClickListener(ItemClickListener(this, position, item, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val rootView = parent.getLayoutInflater().inflate(2131558715, parent, false)
        // id of the first view that is not found, for the error message
        var missingId = 2131362083
        // Each lookup that succeeds moves missingId on to the next view to check, so a failure
        // always names the first view that was not found.
        if ((ViewLookup.findChild(2131362083, rootView) as CardView?) != null) {
            missingId = 2131362529
            val coverView = ViewLookup.findChild(2131362529, rootView) as ImageView?
            if (coverView != null) {
                missingId = 2131362594
                val contentLayout = ViewLookup.findChild(2131362594, rootView) as ConstraintLayout?
                if (contentLayout != null) {
                    missingId = 2131362999
                    val progressBar = ViewLookup.findChild(2131362999, rootView) as ProgressBar?
                    if (progressBar != null) {
                        missingId = 2131363626
                        val percentView = ViewLookup.findChild(2131363626, rootView) as TextView?
                        if (percentView != null) {
                            missingId = 2131363627
                            val sizeView = ViewLookup.findChild(2131363627, rootView) as TextView?
                            if (sizeView != null) {
                                missingId = 2131363656
                                val timeView = ViewLookup.findChild(2131363656, rootView) as TextView?
                                if (timeView != null) {
                                    missingId = 2131363688
                                    val rightView = ViewLookup.findChild(2131363688, rootView) as TextView?
                                    if (rightView != null) {
                                        // The root is cast to SwipeMenuLayout; the CardView is
                                        // only checked for presence and is not passed to the
                                        // binding.
                                        return HistoryViewHolder(u38d1_2(rootView as SwipeMenuLayout, coverView, contentLayout, progressBar, percentView, sizeView, timeView, rightView))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name is used in the message to make the missing view readable.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
