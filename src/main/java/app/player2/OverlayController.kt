/*
 * Drives a player's control overlay: it toggles the panel root, auto-hides it through a
 * main-thread handler, and sets the time text, the play and mode icons, and the download and
 * report indicators from the current MediaFile. The panel's visibility is its FlagSource state, so
 * each effective setShown change is pushed to the optional maskGroup to recompute the shared mask.
 * The download indicators combine the file's reportParams, an AppSession status lookup and
 * DownloadTaskManager progress, while hasDownloadedCopy queries the user channel DAO instead.
 * currentFile must be assigned first, because both download methods return false or hide
 * everything while it is null.
 */
package app.player2

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.browser.ClickAction
import app.deeplink.dpToPx
import app.deeplink.formatDuration
import app.deeplink.formatPosition
import app.download.AppSession
import app.download.DownloadTaskManager
import lazyinit.LazyFactory
import lazyinit.LazyValue2
import app.player.AspectRatioHelper
import app.ui.player.ActionBarBinding
import app.ui.player.PlayerBinding
import app.util.DatabaseHolder
import app.viewbridge.HideProgressTask

class OverlayController(
    val context: FragmentActivity,
    val binding: PlayerBinding,
    val actBinding: ActionBarBinding,
    val showSizeHelper: AspectRatioHelper,
) : FlagSource {
    /**
     * Bound to the main looper so the delayed hide task runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val hideRunnable = HideProgressTask(this, 6)

    val clickAction = ClickAction(this, 2)

    val lazyHolder: LazyValue2<*> = LazyFactory.createLazy(androidx.activity.u36de_2(this, 22))

    var maskGroup: MaskGroup? = null
    var currentFile: MediaFile? = null
    var listAdapter: androidx.recyclerview.widget.PlayerSeekHandler? = null

    /**
     * Enabled exactly while the panel is visible, which is the condition MaskGroup checks.
     */
    override fun isEnabled(): Boolean = isPanelVisible()

    fun setShown(shown: Boolean, animate: Boolean) {
        // Returns early when the panel is already in the requested state, so repeated calls
        // neither restart the hide timer nor notify the mask.
        if (shown == isPanelVisible()) return
        binding.root.visibility = if (shown) View.VISIBLE else View.GONE
        // Only an animated show arms the auto-hide; hiding does not cancel a hide task that is
        // already posted.
        if (shown && animate) scheduleHide()
        // Runs after the visibility change so that the mask sees the new state.
        maskGroup?.updateVisibility()
    }

    fun isPanelVisible(): Boolean = binding.root.visibility == View.VISIBLE

    fun scheduleHide() {
        // Removing the task first restarts the 5-second countdown instead of queuing a second
        // hide.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, 5000L)
    }

    fun updateTimeText(current: Long, duration: Long) {
        binding.currentTimeText.text = formatPosition(true, current)
        binding.durationText.text = " / ${formatDuration(true, duration)}"
    }

    /**
     * Returns true when the DAO finds a matching record, and false when there is no current file
     * or no database.
     */
    fun hasDownloadedCopy(): Boolean {
        val file = currentFile ?: return false
        val reportParams = file.reportParams
        val userId = reportParams?.userId.orEmpty()
        // 有文件 id 时按文件 id 与平台查询，否则按路径查询
        val empty = if (userId.isNotEmpty()) {
            val platform = file.platform
            val dao = DatabaseHolder.getDatabase()?.getUserChannelDao() ?: return false
            dao.queryByFileAndPlatform(userId, platform).isEmpty()
        } else {
            val path = file.path
            val dao = DatabaseHolder.getDatabase()?.getUserChannelDao() ?: return false
            dao.queryByUrlAndType(3, path).isEmpty()
        }
        return !empty
    }

    fun setPlayIcon(isPlaying: Boolean) {
        binding.playIcon.setImageResource(if (isPlaying) 2131755195 else 2131755194)
    }

    /**
     * Modes 1 and 2 each get their own icon; any other value falls back to the default icon.
     */
    fun setModeIcon(mode: Int) {
        val icon = when (mode) {
            1 -> 2131755199
            2 -> 2131755200
            else -> 2131755198
        }
        binding.modeIcon.setImageResource(icon)
    }

    /**
     * The loading spinner and the download icon are toggled independently, and the status branches
     * below pass opposite values.
     */
    fun setLoadingState(isLoading: Boolean, showDownloadIcon: Boolean) {
        binding.layoutCtrLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.ivDownload.visibility = if (showDownloadIcon) View.VISIBLE else View.GONE
    }

    fun refreshDownloadState() {
        val file = currentFile
        val reportParams = file?.reportParams
        // Indicators appear only for a file that has reportParams and whose selectedIndex is not
        // 1; otherwise both icons are hidden and the margin drops to 100 dp.
        val showReport = file != null && file.selectedIndex != 1 && reportParams != null
        if (showReport) {
            binding.ivDownload.visibility = View.VISIBLE
            // The report icon also needs a non-empty channelId.
            binding.ivReport.visibility = if (reportParams!!.channelId.isNullOrEmpty()) View.GONE else View.VISIBLE
            setReportMargin(150)

            // Status is looked up by reportParams.userId: status 1 shows loading, 2 and 3 set
            // different download icons, and any other value reuses the icon for status 3.
            when (AppSession.getStatus(reportParams.userId)) {
                1 -> {
                    val task = DownloadTaskManager.findTaskByUrl(reportParams.userId)
                    val progress = task?.progress ?: 0f
                    setLoadingState(true, false)
                    // A positive progress is truncated to an int (42.7f shows 42); a progress of
                    // zero, or no task at all, switches the bar to mode 1 instead.
                    if (progress > 0f) {
                        binding.downloadProgress.setProgress(progress.toInt())
                    } else {
                        binding.downloadProgress.setMode(1)
                    }
                }
                2 -> {
                    setLoadingState(false, true)
                    binding.ivDownload.setImageResource(2131755133)
                }
                3 -> {
                    setLoadingState(false, true)
                    binding.ivDownload.setImageResource(2131755136)
                }
                else -> {
                    setLoadingState(false, true)
                    binding.ivDownload.setImageResource(2131755136)
                }
            }
        } else {
            binding.ivDownload.visibility = View.GONE
            binding.ivReport.visibility = View.GONE
            setReportMargin(100)
        }
    }

    /**
     * Converts dp to pixels and writes layoutParams back only when the margin changes, which
     * avoids a layout request when it already matches.
     */
    fun setReportMargin(dp: Int) {
        val lp = binding.reportMarginView.layoutParams as ViewGroup.MarginLayoutParams
        val target = dpToPx(dp)
        if (lp.marginEnd != target) {
            lp.marginEnd = target
            binding.reportMarginView.layoutParams = lp
        }
    }
}
