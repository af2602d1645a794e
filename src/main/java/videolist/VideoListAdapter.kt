package videolist

import android.annotation.SuppressLint
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.widget.OnItemClickListener
import com.bumptech.glide.Glide
import com.quadevik.player.R
import common.LocalVideo
import java.io.File

/**
 * Rows of a folder's videos: thumbnail, name, duration and size. A tap goes to onItemClick with
 * the row's position and video; a long press or the more button to onItemLongClick.
 */
class VideoListAdapter : RecyclerView.Adapter<VideoListAdapter.Holder>() {

    private val items = ArrayList<LocalVideo>()

    var onItemClick: OnItemClickListener? = null
    var onItemLongClick: ((LocalVideo, Int) -> Unit)? = null

    /** Shows [videos]; the rows are redrawn at once when [refresh] is set. */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(videos: List<LocalVideo>, refresh: Boolean) {
        items.clear()
        items.addAll(videos)
        if (refresh) notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_list, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val video = items[position]
        val context = holder.itemView.context
        holder.name.text = video.name
        holder.meta.text = DateUtils.formatElapsedTime(video.duration / 1000) + "  " +
            Formatter.formatShortFileSize(context, video.size)
        Glide.with(context).load(File(video.path)).centerCrop().into(holder.cover)
        holder.itemView.setOnClickListener { onItemClick?.onItemClick(holder.bindingAdapterPosition, items[holder.bindingAdapterPosition]) }
        val showOptions = View.OnLongClickListener {
            onItemLongClick?.invoke(items[holder.bindingAdapterPosition], holder.bindingAdapterPosition)
            true
        }
        holder.itemView.setOnLongClickListener(showOptions)
        holder.more.setOnClickListener { showOptions.onLongClick(it) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.iv_video)
        val name: TextView = view.findViewById(R.id.tv_name)
        val meta: TextView = view.findViewById(R.id.tv_meta)
        val more: ImageView = view.findViewById(R.id.iv_more)
    }
}
