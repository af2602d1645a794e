package searchpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import state.SearchState
import adapter.BaseListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.setDebouncedClickListener
import app.util.SizeFormat
import cloud.model.FileInfo
import com.quadevik.player.R
import com.quadevik.player.app.act.channel.ChannelInfo
import shared.SharedHandler

/**
 * A result list of the net-disk search page; kind 0 the channels found, 1 the folders, 2 the
 * videos (DirectoryAdapter), 3 the recommended files (SuggestionAdapter). All lists of a page share
 * one [SearchState]. A list that holds only the first results ([showAll]) or may have further
 * pages ([hasMore]) ends with a "more" row that calls [onLoadMore].
 */
open class SearchListAdapter(@JvmField val state: SearchState, @JvmField val kind: Int) : BaseListAdapter() {
    var page = 0
    var hasMore = false
    var showAll = false
    var position = 0
    var platform = ""

    /** Whatever the page keeps with the list (the folders list keeps its platform). */
    var extra: Any? = null

    /** Reports each row once as shown (the page's shared exposure record). */
    val helper = SharedHandler(state.exposed, 0)

    var onOpen: ((Any?) -> Unit)? = null
    var onMore: ((Any?) -> Unit)? = null

    init {
        extra = helper
    }

    fun setData(list: List<*>?, notify: Boolean) = setItems(list, notify)

    private val showsMore: Boolean get() = (showAll || hasMore) && onLoadMore != null && (items?.size ?: 0) > 0

    override fun getItemCount(): Int = super.getItemCount() + if (showsMore) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position >= super.getItemCount()) TYPE_MORE else TYPE_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val icon = view.findViewById<ImageView>(R.id.iv_result_icon)
        val name = view.findViewById<TextView>(R.id.tv_result_name)
        val info = view.findViewById<TextView>(R.id.tv_result_info)
        val more = view.findViewById<ImageView>(R.id.iv_result_more)
        if (getItemViewType(position) == TYPE_MORE) {
            icon.visibility = View.GONE
            more.visibility = View.GONE
            name.setText(R.string.c09_more)
            info.text = ""
            view.setDebouncedClickListener { onLoadMore?.invoke() }
            return
        }
        icon.visibility = View.VISIBLE
        val item = getItem(position)
        helper.invoke(item)
        when (item) {
            is ChannelInfo -> {
                name.text = item.name
                info.text = item.platform
            }
            is FileInfo -> {
                name.text = item.fileMeta?.name ?: ""
                info.text = if (item.isFolder) "" else SizeFormat.format(item.fileMeta?.size ?: 0L, "#.00")
            }
        }
        more.visibility = if (onMore != null) View.VISIBLE else View.GONE
        more.setDebouncedClickListener { onMore?.invoke(item) }
        icon.setDebouncedClickListener { (onOpen ?: onItemClick)?.invoke(item) }
        view.setDebouncedClickListener { onItemClick?.invoke(item) }
    }

    companion object {
        const val TYPE_ROW = 0
        const val TYPE_MORE = 1
    }
}
