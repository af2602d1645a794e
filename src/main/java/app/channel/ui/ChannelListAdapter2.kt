/*
 * Binds channel file cards in a RecyclerView. Each row gets click listeners, a title and a
 * transformed cover image. A separate size probe runs for covers whose dimensions are not yet
 * stored. Binding the last row calls onLoadMore, so scrolling to the end of the list drives
 * paging.
 */
package app.channel.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ChannelCardBinding
import app.callback.ActionCallback
import app.deeplink.getLayoutInflater
import app.deeplink.setDebouncedClickListener
import app.image.ImageRequestManager
import app.options.ImageOptions
import netdisk.CacheTaskRunner
import app.transform.CoverTransformation
import app.ui.BaseListAdapter
import app.widget.OnItemClickListener
import cloud.model.FileInfo

class ChannelListAdapter2 : BaseListAdapter() {

    @JvmField var listener: OnItemClickListener? = null
    @JvmField var clickHandler: FileCompletionHandler? = null
    var onLoadMore: CacheTaskRunner? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChannelCardBinding.inflate(parent.getLayoutInflater(), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as BindingViewHolder
        // If the item or its file meta is null, the row gets no listeners or image and keeps
        // whatever a recycled holder last showed.
        val fileInfo = getItem(position) as FileInfo? ?: return
        val item = fileInfo.getFileMeta() ?: return
        val b = h.binding

        (b.root as android.view.View).setDebouncedClickListener(ChannelClickListener(this, position, fileInfo))
        (b.ivMore as android.view.View).setDebouncedClickListener(ChannelClickListener(this, fileInfo, position))

        (b.tvTitle as android.widget.TextView).text = item.getName()
        val cover = b.ivCover as android.widget.ImageView
        val callback = ActionCallback(7)
        val context = cover.context

        // Without a known size, load the cover once to record its intrinsic size
        if (fileInfo.getLocalFlags() <= 0 && fileInfo.getRemoteFlags() <= 0) {
            val pic = fileInfo.getFileMeta()?.getCoverUrl()
            val request = (com.bumptech.glide.GlideApp.with(context) as ImageRequestManager).load(pic)
            request.into(DrawableSizeTarget(fileInfo, 0))
        }
        val url = fileInfo.getFileMeta()?.getCoverUrl()
        val options = ImageOptions().transform(CoverTransformation())
        val loadListener = app.feed.cards.VisibilityCallback(callback, 2)
        (com.bumptech.glide.GlideApp.with(cover.context) as ImageRequestManager).load(url)
            .listener(loadListener)
            .apply(options)
            .into(cover)

        // With 20 items, binding position 19 fires the callback, and it fires again each time that
        // row is rebound.
        if (position >= itemCount - 1) {
            onLoadMore?.invoke()
        }
    }
}
