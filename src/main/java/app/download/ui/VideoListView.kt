/*
 * Builds a list page of download records lazily and starts video playback from it. getView wires
 * the layout, adapter and click handlers on its first call only, and returns the same root on
 * every call. playVideos turns the adapter's records into a video-only playlist that starts at the
 * clicked entry.
 */
package app.download.ui

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CallbackDispatcher
import app.adapters.CursorUtil
import app.ads.ConfigProvider
import app.download.SwitchLambda
import app.player.adapter.DispatchDelegate
import app.ui.player.GridViews
import app.deeplink.fromDownloadRecord
import app.deeplink.setDebouncedClickListener
import lazyinit.LazyFactory
import lazyinit.LazyValue2
import app.player.PlayerParams
import app.playback.VideoPlayLauncher
import model.DownloadRecord

/**
 * 下载文件列表视图
 */
class VideoListView(
    act: Activity,
    val presenterProvider: AdConfig2
) : PageView {

    val activity: Activity = act

    /**
     * Both the binding and the adapter are created on first access of value, so nothing is built
     * before getView or adapter is used.
     */
    val binding: LazyValue2<GridViews> = LazyFactory.create(BindingFactory(this, 0))
    @Suppress("UNCHECKED_CAST")
    val adapterLazy: LazyValue2<FileDownloadTask> = LazyFactory.create(ConfigProvider(8)) as LazyValue2<FileDownloadTask>

    var initialized = false
    var itemClickListener: DispatchDelegate? = null

    var selectedIndex = 0

    override fun getView(): FrameLayout {
        // The flag keeps repeated calls from attaching a second layout manager, adapter and set of
        // listeners.
        if (!initialized) {
            initialized = true
            
            val bindingInner = binding.value

            val layoutManager = LinearLayoutManager(activity)
            bindingInner.gridList.layoutManager = layoutManager
            binding.value.gridList.adapter = adapterLazy.value

            // ViewClickListener tags 0 and 1 let one listener class tell the two buttons apart.
            bindingInner.ivAllDelete.setDebouncedClickListener(ViewClickListener(this, 0))
            
            bindingInner.layoutPlayall.setDebouncedClickListener(ViewClickListener(this, 1))

            adapterLazy.value.listener = SwitchLambda(this, 12)

            adapterLazy.value.callbackListener = CallbackDispatcher(this, 21)
        }
        
        return binding.value.root
    }

    val adapter: FileDownloadTask get() = adapterLazy.value

    fun playVideos(position: Int) {
        try {
            val adapter = adapterLazy.value
            // A null item list ends the call without playing anything.
            val videos = adapter.items ?: return
            
            // 过滤出视频列表
            val videoList = mutableListOf<Any>()
            var index = position
            
            // 获取当前视频在过滤后视频列表中的索引
            val currentVideo = videos[position] as DownloadRecord
            
            // Keeps only records whose mime type starts with video/, ignoring case and surrounding
            // spaces; for items [video A, pdf B, video C] clicked at 2, the playlist is [A, C] and
            // index becomes 1.
            videos.forEachIndexed { _, it ->
                val item = it as DownloadRecord
                if (item.mimeType.trim().startsWith("video/", ignoreCase = true)) {
                    videoList.add(item.fromDownloadRecord())
                    
                    // The match uses equals, so a record equal to the clicked one sets index to
                    // its place in the playlist.
                    if (currentVideo == item) {
                        index = videoList.size - 1
                    }
                }
            }
            // With no videos in the list, no player is started.
            if (videoList.isEmpty()) {
                return
            }
            val playerParams = PlayerParams(index, videoList)
            VideoPlayLauncher.start(activity, playerParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
