/*
 * Shows one image from LpImageDetailPageData, with a title and buttons for bookmark, report, VIP
 * and download. initParams sets the content view, picks the image URL, loads the image into
 * ImageDetailTarget, draws the download state and registers downloadListener; onDestroy removes
 * that listener again. The download icon and the progress ring share one click action, and
 * refreshDownloadState switches between them based on the status AppSession reports for the file
 * id. When no URL is known yet, a u3c04_2 object is built with a lambda that passes a value to
 * updateUrl.
 */
package com.quadevik.player.app.act

import android.content.Intent
import android.view.View
import app.util.DatabaseHolder
import bookmark.BookmarkHelper
import com.bumptech.glide.manager.u3c04_2
import com.quadevik.player.app.base.EmptyMvpActivity
import com.quadevik.player.app.db.AppDatabase
import common.ViewUtils
import databinding.ActPlayImageDetailBinding
import download.DownloadListener
import app.download.AppSession
import download.DownloadTasks
import imagedetail.ImageDetailTarget
import imageload.ImageRequest
import imageload.ImageRequests
import model.LpImageInfo
import vip.VipPage
import com.bumptech.glide.RequestBuilder

/**
 * 图片详情页 Activity
 */
class LpImageDetailActivity : EmptyMvpActivity() {

    companion object {
        /** The image to show, set by whoever opens the viewer. */
        @JvmField
        var detailPrefs: Any? = null
    }

    /**
     * Kept only so that onDestroy can clear the 㣑 lambda set on it.
     */
    var downloadTask: u3c04_2? = null

    val binding by lazy { ActPlayImageDetailBinding.inflate(layoutInflater) }

    /**
     * Read once from LpImageDetailPageData. A null value leaves the title and image unset and
     * hides the download button.
     */
    val pageData: LpImageInfo? by lazy {
        LpImageDetailPageData.getInstance()
    }

    /**
     * Every download event re-runs refreshDownloadState. The listener is registered in initParams
     * and removed in onDestroy.
     */
    val downloadListener = DownloadListener { refreshDownloadState() }

    override fun onDestroy() {
        AppSession.removeListener(downloadListener)
        val task = downloadTask
        if (task != null) {
            // Clears the lambda that initParams stored in 㣑, which captures the page data.
            task.㣑 = null
        }
        super.onDestroy()
    }

    override fun initView() {
        val views = binding
        ViewUtils.setOnClick(views.ivBack) { finish() }
        ViewUtils.setOnClick(views.ivReport) {
            startActivity(Intent(this, LpReportActivity::class.java))
        }
        ViewUtils.setOnClick(views.ivAddBookmarks) {
            BookmarkHelper.toggle(this, pageData, views.ivAddBookmarks)
        }
        ViewUtils.setOnClick(views.ivVip) { VipPage.open(this) }
        // Both the download icon and the loading ring start the same AppSession download of
        // pageData.
        val downloadClick = { AppSession.start(this, pageData) }
        ViewUtils.setOnClick(views.ivDownload, downloadClick)
        ViewUtils.setOnClick(views.cpLoading, downloadClick)
    }

    /**
     * The loading layout and the download icon are shown or hidden independently, so callers pass
     * both flags.
     */
    fun showLoading(loading: Boolean, showDownload: Boolean) {
        binding.layoutLoading.visibility = if (loading) View.VISIBLE else View.GONE
        binding.ivDownload.visibility = if (showDownload) View.VISIBLE else View.GONE
    }

    fun refreshDownloadState() {
        // The button is hidden when there is no fileInfo or when mediaType is 1. Every other case
        // shows the button and returns early.
        val fileInfo = pageData?.fileInfo
        if (fileInfo != null) {
            val data = pageData
            if (data == null || data.mediaType != 1) {
                binding.ivDownload.visibility = View.VISIBLE
                val views = binding
                // 状态 1 为下载中，显示进度
                when (AppSession.getStatus(fileInfo.fileId)) {
                    1 -> {
                        val task = DownloadTasks.find(fileInfo.fileId)
                        // A missing task reads as zero progress. A positive value is truncated, so
                        // 42.7 shows as 42, while zero switches the ring to mode 1 instead.
                        val progress = task?.progress ?: 0.0f
                        showLoading(true, false)
                        if (progress > 0.0f) {
                            views.cpLoading.progress = progress.toInt()
                        } else {
                            views.cpLoading.setMode(1)
                        }
                    }
                    2 -> {
                        showLoading(false, true)
                        views.ivDownload.setImageResource(2131755133)
                    }
                    // Status 3 and any status not listed show the same icon and hide the loading
                    // layout.
                    3 -> {
                        showLoading(false, true)
                        views.ivDownload.setImageResource(2131755136)
                    }
                    else -> {
                        showLoading(false, true)
                        views.ivDownload.setImageResource(2131755136)
                    }
                }
                return
            }
        }
        binding.ivDownload.visibility = View.GONE
    }

    override fun initParams() {
        setContentView(binding.root)
        val data = pageData
        run loadImage@{
            if (data != null) {
                binding.tvTitle.text = data.title
                val fileInfo = data.fileInfo
                if (fileInfo != null) {
                    // The URL is chosen in this order: a local download record first, then the URL
                    // already on the data, then fileInfo.sourceUrl.
                    val record = AppSession.findRecord(fileInfo.fileId)
                    if (record != null) {
                        data.updateUrl(record.localPath)
                    } else if (data.url.length <= 0) {
                        if (fileInfo.sourceUrl.length <= 0) {
                            // 没有可用地址时先解析地址，不加载图片
                            val task = u3c04_2(data)
                            task.㣑 = { data.updateUrl(it) }
                            downloadTask = task
                            task.䇩()
                            return@loadImage
                        }
                        data.updateUrl(fileInfo.sourceUrl)
                    }
                }
                val url = data.url
                val request: RequestBuilder<Any> =
                    ((com.bumptech.glide.Glide.with(this) as ImageRequests).asBitmap() as ImageRequest)
                        .load(url)
                request.into(ImageDetailTarget(this, 0))
            }
        }
        refreshDownloadState()
        AppSession.addListener(downloadListener)
        val current = pageData
        if (current != null) {
            val fileInfo = current.fileInfo
            if (fileInfo != null) {
                val platform = pageData?.platform ?: ""
                val database: AppDatabase? = DatabaseHolder.database()
                val bookmarkDao = database?.bookmarkDao()
                // Shows one icon when at least one bookmark row matches the file id and platform,
                // and the other icon otherwise. A null database or dao counts as no match.
                if (if (bookmarkDao != null) bookmarkDao.queryByFileAndPlatform(fileInfo.fileId, platform).isNotEmpty() else false) {
                    binding.ivAddBookmarks.setImageResource(2131755131)
                } else {
                    binding.ivAddBookmarks.setImageResource(2131755132)
                }
            }
        }
    }
}
