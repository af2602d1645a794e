/*
 * Shows the videos of one folder as a list. The folder comes from a static hand-off slot that must
 * be filled before the activity starts, and setupViews clears it once read. Tapping an item plays
 * the whole folder, starting at that item. A long press opens an options dialog. The first resume
 * after the screen was stopped drops videos whose files no longer exist.
 */
package com.quadevik.player.app.act

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import app.playback.VideoPlayLauncher
import java.io.File
import app.player.PlayerParams as PlaybackRequest
import dialog.VideoOptionsDialog
import databinding.LpVideoListBinding
import common.EventTracker
import common.LocalVideo
import common.LpHelper
import common.VideoFolder
import common.ViewUtils
import base.BaseActivity
import app.widget.OnItemClickListener
import videolist.VideoListAdapter

class LpVideoListActivity : BaseActivity() {

    @JvmField var currentFolder: VideoFolder? = null

    companion object {
        /**
         * Holds the folder for the next launch only; setupViews moves it into currentFolder and
         * clears it.
         */
        @JvmField var pendingFolder: VideoFolder? = null
    }

    /**
     * When set, finish reports RESULT_OK to the caller before closing.
     */
    @JvmField var finishWithResult = false
    @JvmField var refreshOnResume = false

    override fun finish() {
        if (finishWithResult) setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // Only onStop sets this flag, so the first resume after creation skips the file check.
        if (!refreshOnResume) return
        refreshOnResume = false
        val folder = currentFolder ?: return
        val valid = ArrayList<LocalVideo>()
        for (vi in folder.videos) {
            // A path whose check throws counts as missing.
            val exists = try { File(vi.path).exists() } catch (e: Exception) { e.printStackTrace(); false }
            if (exists) valid.add(vi)
        }
        // if size differs, data changed
        if (valid.size != folder.videos.size) {
            adapter.setData(valid, true)
            folder.videos = valid
        } else {
            valid.clear()
        }
    }

    override fun onStop() {
        super.onStop()
        refreshOnResume = true
    }

    private val binding: LpVideoListBinding by lazy {
        LpVideoListBinding.inflate(layoutInflater)
    }

    val adapter: VideoListAdapter by lazy { VideoListAdapter() }

    override fun bindListeners() {
        ViewUtils.setClickListener(binding.ivBack, { finish() })

        adapter.onItemLongClick = { vi, position ->
            val dialog = VideoOptionsDialog(this, vi)
            dialog.listener = VideoOptionsListener(this, position)
            dialog.show()
        }

        adapter.onItemClick = object : OnItemClickListener {
            override fun onItemClick(pos: Int, data: Any?) {
                val vi = data as LocalVideo
                val folder = currentFolder ?: return
                val folderVideos = folder.videos ?: return
                // The playlist holds every video in the folder, in folder order, so pos from the
                // adapter indexes the tapped video.
                val playlist = ArrayList<Any>()
                for (fv in folderVideos) {
                    playlist.add(ViewUtils.toPlaylistItem(fv))
                }
                val req = PlaybackRequest(playlist, pos)
                VideoPlayLauncher.start(this@LpVideoListActivity, req)
                EventTracker.track("import")
            }
        }
    }

    override fun setupViews() {
        try { LpHelper.initialize(this) } catch (_: Exception) {}
        setContentView(binding.root)

        val folder = pendingFolder
        // Clearing the slot stops a later launch from reusing this folder.
        pendingFolder = null
        currentFolder = folder

        if (folder != null) {
            adapter.setData(folder.videos, true)
            binding.tvTitle.text = folder.name
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }
}
