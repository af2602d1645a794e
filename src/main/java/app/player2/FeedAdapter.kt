/*
 * Shows a list of VideoFile entries in two row layouts: the ChannelCardBinding row by default, and
 * the other layout for a selected entry whose previous entry is not selected. Binding fills in the
 * name, thumbnail and a meta line of duration and date, which gets a resolved channel prefix when
 * reportParams is present. highlightRecord is shared state: a click moves it to the tapped row,
 * rebinds the old and new rows, then calls itemCallback. fitTextMargin sets the thumbnail margin
 * from the measured name width, and the last row gets 16dp of extra height and bottom padding.
 */
package app.player2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.UserIdProvider
import app.adapters.ChannelCardBinding
import app.deeplink.getLayoutInflater
import app.deeplink.loadImage
import app.deeplink.setDebouncedClickListener
import com.google.firebase.messaging.u1f40_2
import adapter.BaseListAdapter
import com.quadevik.player.R
import app.widget.OnItemClickListener

class FeedAdapter : BaseListAdapter() {
    val namesUtil = UserIdProvider()
    /**
     * Adapter position of the highlighted row, starting at 0, so row 0 is highlighted once
     * indicatorRecord is set.
     */
    var highlightRecord = 0
    /**
     * Drawable resource for the highlighted row's background; while it is 0, every row gets a
     * transparent background.
     */
    var indicatorRecord = 0
    /**
     * Pixel width compared against the measured name; with the default 0, any name wider than 0px
     * gets the extra icon margin.
     */
    var maxMainMarginLength = 0
    val separatorViewType: Int = 1
    @JvmField var itemCallback: OnItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
        // Row 0 has no predecessor, so it always uses the default layout.
        if (position == 0) return 0
        val got = getItem(position - 1) as VideoFile?
        val entry = getItem(position) as VideoFile?
        if (got != null && entry != null) if (got.selected.not() && entry.selected) return separatorViewType
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = getItem(position) as VideoFile? ?: return
        // The layout is chosen by the holder's class here, not by calling getItemViewType again.
        val used = holder is SpeedItemHolder
        val system = entry.platform
        val modified = entry.dateModified
        val mark = entry.name
        if (used) {
            val current = (holder as SpeedItemHolder).binding
            if (indicatorRecord != 0 && highlightRecord == position) {
                current.root.setBackgroundResource(indicatorRecord)
            } else current.root.setBackgroundColor(0)
            current.tvName.text = mark

            fitTextMargin(current.ivContent, current.tvName)

            // With a duration above 0 the meta reads "<duration> · <date>"; otherwise it is the
            // date alone.
            val flying = if (entry.duration > 0) {
                app.deeplink.formatDuration(true, entry.duration) + " · " +
                        app.deeplink.formatDate(
                            modified
                        )
            } else app.deeplink.formatDate(modified)


            val feedbackLink = entry.reportParams
            val owner = current.tvSpeedMeta
            val context = current.root
            if (feedbackLink != null) {
                loadImage(current.ivContent, feedbackLink.linkId, true, 4f)
                val user = feedbackLink.channelId
                val formatted = namesUtil.getCachedUserId(user, system, false)
                owner.text = "${context.resources.getString(R.string.extra_options, formatted)} · $flying"
            } else {
                loadImage(current.ivContent, entry.path, true, 4f)
                owner.text = flying
            }
            // The old highlighted row is refreshed before the new one so both rebind; the lambda
            // keeps the position from bind time.
            context.setDebouncedClickListener {
                val previous = highlightRecord
                highlightRecord = position
                notifyItemChanged(previous)
                notifyItemChanged(highlightRecord)
                itemCallback?.onItemClick(position, entry)
            }
            val params = context.layoutParams
            // The last row grows to 88dp with 16dp of bottom padding, so its content keeps 72dp;
            // the else branch resets both because holders are recycled.
            if (position == itemCount - 1) {
                context.setPadding(0, 0, 0, app.deeplink.dpToPx(16))
                params.height = app.deeplink.dpToPx(72 + 16)
            }
            else {
                params.height = app.deeplink.dpToPx(72)
                context.setPadding(0, 0, 0, 0)
            }
            context.layoutParams = params
        } else if (holder is RecommendViewHolder) {
            val current = holder.binding
            if (indicatorRecord != 0 && highlightRecord == position)
                current.layoutContent.setBackgroundResource(indicatorRecord)
            else current.layoutContent.setBackgroundColor(0)
            current.tvName.text = mark

            fitTextMargin(current.ivContent, current.tvName)


            val title = if (entry.duration > 0)
                "${app.deeplink.formatDuration(true, entry.duration)} · ${app.deeplink.formatDate(modified)}"
            else app.deeplink.formatDate(modified)

            val feedbackLink = entry.reportParams
            val owner = current.㙶 as TextView
            val context = current.root
            if (feedbackLink != null) {
                loadImage(current.ivContent, feedbackLink.linkId, true, 4f)
                val user = feedbackLink.channelId
                val formatted = namesUtil.getCachedUserId(user, system, true)
                owner.text = "${context.resources.getString(R.string.extra_options, formatted)} · $title"
            } else {
                loadImage(current.ivContent, entry.path, true, 4f)
                owner.text = title
            }
            current.layoutContent.setDebouncedClickListener {
                val previous = highlightRecord
                highlightRecord = position
                notifyItemChanged(previous)
                notifyItemChanged(highlightRecord)
                itemCallback?.onItemClick(position, entry)
            }
            val params = context.layoutParams
            if (position == itemCount - 1) {
                context.setPadding(0, 0, 0, app.deeplink.dpToPx(16))
                params.height = app.deeplink.dpToPx(110 + 16)
            }
            else {
                params.height = app.deeplink.dpToPx(110)
                context.setPadding(0, 0, 0, 0)
            }
            context.layoutParams = params
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A viewType of 1 inflates the u1f40_2 layout into RecommendViewHolder; any other value
        // gets a ChannelCardBinding row.
        return (if (viewType == separatorViewType) {
            val registered = u1f40_2.inflate(parent.getLayoutInflater(), parent, false)
            RecommendViewHolder(registered)
        } else {
            val binding = ChannelCardBinding.inflate(parent.getLayoutInflater(), parent, false)
            SpeedItemHolder(binding)
        })
    }

    /**
     * The text size is copied into the paint first so measureText matches the displayed size. The
     * icon's params must be MarginLayoutParams or the cast throws. Example: with a threshold of
     * 200 and a name measuring 250px, the bottom margin becomes 4dp.
     */
    fun fitTextMargin(icon: View, desc: TextView) {
        desc.paint.textSize = desc.textSize
        val hostSize = desc.paint.measureText(desc.text.toString())
        val parentLp = icon.layoutParams
        val concreteLp = parentLp as ViewGroup.MarginLayoutParams
        if (hostSize > maxMainMarginLength) concreteLp.bottomMargin = app.deeplink.dpToPx(4)
        else concreteLp.bottomMargin = 0
        icon.layoutParams = concreteLp
    }
}
