package app.download3

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.download.AppSession
import app.ui.player.BannerItemViews
import app.video.VideoGroup
import com.bumptech.glide.Glide
import com.quadevik.player.R
import lazyinit.LazyFactory
import lazyinit.LazyValue2
import model.DownloadRecord
import netdisk.MultiStepTask
import selection.SelectionStore

/**
 * The videos of one page in the browser's download dialog (VideoDialog): the page's cover and name,
 * one ResolutionItem row per size of its video ([items], largest first) and a download button. A
 * tap on a row chooses that video; [refreshState] shows the choice, and the button downloads it.
 * BrowserStateUpdater re-binds the rows to [currentData]'s videos while the dialog shows.
 */
class DownloadPanel(context: Context, group: VideoGroup) : FrameLayout(context) {
    @Suppress("UNCHECKED_CAST")
    val binding: LazyValue2<BannerItemViews> = LazyFactory.create(LayoutBindingInvoker(this, 0)) as LazyValue2<BannerItemViews>

    var currentData: VideoGroup? = group

    val items = ArrayList<ResolutionItem>()

    private val downloadButton = TextView(context)

    init {
        val views = binding.value
        addView(views.container)
        views.title.text = group.name
        if (group.thumbUrl.isNotEmpty()) Glide.with(context).load(group.thumbUrl).into(views.icon)
        val rows = LinearLayout(context)
        rows.orientation = LinearLayout.VERTICAL
        for (video in group.videos.sortedWith(androidx.viewpager.widget.LargestVideoFirstComparator(10))) {
            val row = ResolutionItem(context)
            row.bindVideo(video)
            row.setOnClickListener { MultiStepTask(video, row, this, 2).invoke() }
            items.add(row)
            rows.addView(row)
        }
        views.leftFrame.addView(rows)
        downloadButton.setText(R.string.download_panel_download)
        downloadButton.setOnClickListener { download() }
        views.rightFrame.addView(downloadButton)
        refreshState()
    }

    /** Marks the row of the chosen video; the button works only while one of this page's is chosen. */
    fun refreshState() {
        var chosen = false
        for (row in items) {
            row.isSelected = row.video?.hashId == SelectionStore.selectedId
            chosen = chosen || row.isSelected
        }
        downloadButton.isEnabled = chosen
    }

    /**
     * Queues the chosen video's download (from the browser: origin 2, the page as referer, the size
     * the sniffer found).
     */
    private fun download() {
        val video = items.mapNotNull { it.video }.find { it.hashId == SelectionStore.selectedId } ?: return
        val group = currentData
        val name = if (video.name.isNotEmpty()) video.name else group?.name ?: ""
        AppSession.enqueue(
            DownloadRecord(
                0, System.currentTimeMillis(), name, video.hashId, video.videoUrl, video.downloadedBytes,
                "", video.width, video.height, video.thumbUrl, 2, "", "", "", 0, video.pageUrl, 2,
                "video/" + video.format, 0L, ""
            )
        )
    }
}
