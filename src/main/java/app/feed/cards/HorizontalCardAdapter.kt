/*
 * Binds download items to fixed-width cards in a horizontal list. Each bind sets the card width
 * and padding from its position, so the first and last cards get a wider outer edge. It then fills
 * in the title, cover, progress percentage, a size text, and a source label. The source label is
 * hidden when the source is empty.
 */
package app.feed.cards

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.account.UserIdProvider
import app.browser.ClickListener
import app.deeplink.dpToPx
import app.deeplink.formatDuration
import app.deeplink.layoutInflater
import app.deeplink.loadImage
import app.deeplink.setDebouncedClickListener
import adapter.BaseListAdapter
import download.DownloadItem
import binding.CardBinding
import com.quadevik.player.R

class HorizontalCardAdapter
/**
 * 横向平铺展示下载项的 Adapter
 */
    : BaseListAdapter() {

    // Shared by every bind to turn an item's source and platform into the name shown in the source
    // label.
    val formatter = UserIdProvider()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardBinding.inflate(parent.layoutInflater, parent, false)
        return LinearViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LinearViewHolder
        val item = getItem(position) as DownloadItem? ?: return

        // The listener is given the adapter, the bind-time position, the item and the value 2.
        holder.itemView.setDebouncedClickListener(
            ClickListener(this, position, item, 2))

        holder.itemView.apply {
            val layoutParams = this.layoutParams

            when (position) {
                // With only one item, position 0 matches this branch first, so that card gets 20dp
                // on the left and 6dp on the right.
                0 -> {
                    val targetWidth = dpToPx(170)
                    // Width and padding are only changed when the width differs from the target,
                    // which avoids resetting the layout params on every bind.
                    if (layoutParams.width != targetWidth) {
                        layoutParams.width = targetWidth
                        this.layoutParams = layoutParams
                        setPadding(dpToPx(20), 0, dpToPx(6), 0)
                    }
                }

                // The last card is 170dp wide with 20dp of right padding, mirroring the first
                // card.
                itemCount - 1 -> {
                    val targetWidth = dpToPx(170)
                    if (layoutParams.width != targetWidth) {
                        layoutParams.width = targetWidth
                        this.layoutParams = layoutParams
                        setPadding(dpToPx(6), 0, dpToPx(20), 0)
                    }
                }

                else -> {
                    // Middle cards are 156dp wide, plus 6dp of padding on each side.
                    val targetWidth = dpToPx(156)
                    if (layoutParams.width != targetWidth) {
                        layoutParams.width = targetWidth
                        this.layoutParams = layoutParams
                        setPadding(dpToPx(6), 0, dpToPx(6), 0)
                    }
                }
            }

        }

        with(holder.binding) {
            this.title.text = item.title
            this.cover.loadImage(item.coverUrl, true, 0.0f)
            // The zero checks prevent division by zero; 30 completed of 120 total gives 30 * 100 /
            // 120 = 25.
            this.progress.progress = when {
                item.completed == 0L || item.total == 0L -> 0
                else -> (item.completed * 100 / item.total).toInt()
            }
            this.size.text = formatDuration(false, item.completed)

            val source = item.source

            when {
                source.isEmpty() -> this.source.isVisible = false
                else -> {
                    val sourceName = formatter.getCachedUserId(source, item.platform, false)
                    // Blank source hides the label; otherwise the label shows the name resolved
                    // from source and platform.
                    this.source.isVisible = true
                    this.source.text = root.resources.getString(R.string.u51fa, sourceName)
                }
            }
        }
    }
}
