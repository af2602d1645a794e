/*
 * Shows a list of video cards followed by one extra footer row at the end. The item count is the
 * base count plus one, and only the last position gets the footer view type, so the data list
 * never has to hold a footer entry. The footer view lives outside the adapter: each time a footer
 * holder is created, its frame is taken from the controller, removed from any previous parent and
 * wrapped in a fresh FrameLayout. Content rows bind thumbnail, title, meta text and two debounced
 * click callbacks.
 */
package app.feed.cards

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.download.SwitchLambda
import app.bookmarks2.ConstraintItemBinding
import app.deeplink.dpToPx
import app.deeplink.layoutInflater
import app.deeplink.formatDate
import app.deeplink.formatDuration
import app.deeplink.formatFileSize
import app.deeplink.setDebouncedClickListener
import app.ui.player.CardItemViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import adapter.BaseListAdapter
import model.VideoInfo
import app.util.DatabaseHolder
import com.quadevik.player.R

class FooterListAdapter(
    val footerView: EmptyViewController
) : BaseListAdapter() {

    /**
     * The footer type value only has to differ from the content type value; getItemViewType
     * returns one of these two.
     */
    val footerViewType = 3
    val contentViewType = 1

    /**
     * Called by the more button with the bound item and the position it had when it was bound.
     */
    var selectedItem: SwitchLambda? = null
    override fun getItemCount() : Int {
        return super.getItemCount() + 1
    }
    override fun getItemViewType(position: Int): Int {
        // With 4 data items, itemCount is 5, so position 4 is the footer and positions 0 to 3 are
        // content.
        return if (position == itemCount - 1) {
            footerViewType
        } else {
            contentViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != footerViewType) {
            val binding = ConstraintItemBinding.inflate(parent.layoutInflater, parent, false)
            ConstraintViewHolder(binding)
        } else {
            val emptyBinding = footerView.emptyBinding
            // 如果footerView已经添加到其他父布局，先移除
            val oldParent = (emptyBinding.getValue() as CardItemViews).frame.parent
            // A View can have only one parent, so addView below would throw if the frame were
            // still attached to an earlier placeholder.
            if (oldParent != null) {
                val group = oldParent as ViewGroup
                group.removeView((emptyBinding.getValue() as CardItemViews).frame)
            }

            val footPlaceHolder = parent.layoutInflater.inflate(R.layout.i77, parent, false) as FrameLayout
            // 添加footerView的视图到Recyclerview
            footPlaceHolder.addView((emptyBinding.getValue() as CardItemViews).frame, -1, -2)
            val holder = PaidEventHandler(footPlaceHolder)
            // The shared frame must not be moved into a recycled holder while it is still shown
            // elsewhere.
            holder.setIsRecyclable(false)
            holder
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Stops the footer position from reaching getItem, which holds no entry for it.
        if (getItemViewType(position) == footerViewType) return
        val item = getItem(position) as VideoInfo? ?: return
        holder as ConstraintViewHolder
        with(holder.binding) {
            val playIcon = ivPlay
            // The play icon starts hidden on every bind and is handed to the image listener below.
            playIcon.isGone = true
            //加载视频缩略图
            val options = RequestOptions()
                .transform(CenterCrop(), RoundedCorners((4.0f * DatabaseHolder.density + 0.5f).toInt()))
            Glide.with(ivVideo.context)
                .load(item.thumbnailUrl)
                .placeholder(R.drawable.assets_rounded_placeholder)
                .centerCrop()
                .listener(VisibilityCallback(playIcon, 0))
                .apply(options)
                .into(ivVideo)

            //标题
            val title = item.title
            tvName.text = title

            //根据标题宽度调整视频缩略图的底部间距
            (ivVideo.layoutParams as ViewGroup.MarginLayoutParams).also {
                val textView = tvName
                val paint = textView.paint
                paint.textSize = textView.textSize
                val width = paint.measureText(textView.text.toString())
                // A title wider than the screen minus 152dp gets a 6dp bottom margin under the
                // thumbnail.
                if (width > DatabaseHolder.screenWidth - dpToPx(32 + 120)) {
                    it.bottomMargin = dpToPx(6)
                } else {
                    // Resetting to 0 matters because a recycled holder may still carry the 6dp
                    // margin from a long title.
                    it.bottomMargin = 0
                }
                ivVideo.layoutParams = it
            }
            tvMeta.text = "${formatDuration(true, item.duration)} · ${formatFileSize(item.sizeBytes, "#.0")}  · ${formatDate(item.publishedAt)}"
            root.setDebouncedClickListener {
                onItemClick?.invoke(item)
            }

            ivMore.setDebouncedClickListener {
                // 选中
                selectedItem?.invoke(item, position)
            }
        }
    }

    /**
     * Returns the number of data rows without the footer row.
     */
    fun getBaseItemCount(): Int {
        return super.getItemCount()
    }


}
