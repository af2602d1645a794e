/*
 * Binds download records to list rows and routes live download events to the row that shows them.
 * Rows are built by looking up each required child view and failing with the first missing view's
 * resource name. On bind, the record's state is first reconciled with the live task's status.
 * Progress is then computed from an info file or a temp file, and text, colors, icons and the
 * progress drawable are chosen by state. Rows in state 0 or 2 get a callback wrapped in a
 * CallbackTag, stored both on the row view and in callbacksByUrl, and dispatch looks that map up
 * by the event's url.
 */
package app.download.ui

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseListAdapter
import app.channel.ui.ChannelIntentExtra
import com.moloco.sdk.internal.services.bidtoken.u38d1_2
import app.download.DownloadTaskManager
import java.io.File
import model.DownloadRecord
import org.json.JSONObject
import app.deeplink.formatFileSize
import app.deeplink.getLayoutInflater
import app.deeplink.loadImage
import app.deeplink.setDebouncedClickListener
import app.download.DownloadEvent
import viewtag.CallbackTag
import views.ViewFinder

class DownloadAdapter : BaseListAdapter() {

    /**
     * Receives row button taps as handle(code, item, position), with code 1 for the left button
     * and 0 for the right.
     */
    var onItemClickListener: MultiEventListener? = null
    /**
     * Keyed by the record's key. A rebind overwrites the entry, while a recycled row's old tag
     * stays in the map with its callback set to null.
     */
    private val callbacksByUrl = HashMap<String, CallbackTag>()
    private val colorGrey = Color.parseColor("#8C8C8C")
    private val colorOrange = Color.parseColor("#FB804F")

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as DeleteItemHolder
        // A null item returns before anything is bound, so the row keeps whatever the previous
        // binding set.
        val item = getItem(position) as DownloadRecord? ?: return
        val binding = h.binding

        // An empty cover URL falls back to the download URL itself as the image source.
        val iconUrl = item.coverUrl.ifEmpty { item.url }
        binding.ivIcon.loadImage(iconUrl, 2131755040, true, 4f)
        (binding.䇫 as TextView).text = item.title

        // A size of 0 counts as unknown: the size text is blank, and non-playlist progress stays
        // at 0 below.
        val size = item.fileSize
        (binding.ࡏ as TextView).text = if (size == 0L) "" else formatFileSize(size, "#.0")

        val collapsedView = binding.root
        // Detach the callback left on a recycled row
        val existingCallback = collapsedView.getTag(2131362109)
        if (existingCallback is CallbackTag) {
            existingCallback.callback = null
        }

        // The live task's status overrides the stored state: status 4 becomes state 2, and status
        // 1 or 5 becomes state 0. With any other status or no task, the record keeps its state.
        // The record itself is changed, so hasActiveItems sees the result.
        val task = DownloadTaskManager.findTaskByUrl(item.url)
        if (task != null) {
            val taskStatus = task.status
            if (taskStatus == 4) {
                item.state = 2
            } else if (taskStatus == 1 || taskStatus == 5) {
                item.state = 0
            }
        }

        val progress: Int
        // For .m3u8 downloads, progress comes from dl_progress in dlinfo.txt inside the playlist's
        // directory and is scaled by 100; for example, "0.375" gives 37.5, which truncates to 37.
        if (item.url.endsWith(".m3u8")) {
            val infoFilePath = DownloadTaskManager.getM3u8Path(item.url) +
                java.io.File.separator + "dlinfo.txt"
            val infoFile = java.io.File(infoFilePath)

            var jsonContent = ""
            // A missing or empty info file leaves the content empty, so progress ends up 0.
            if (infoFile.exists() && infoFile.length() > 0) {
                try {
                    val fis = java.io.FileInputStream(infoFile)
                    jsonContent = String(fis.readBytes(), Charsets.UTF_8)
                    fis.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            var parsedProgress = 0f
            if (jsonContent.isNotEmpty()) {
                try {
                    val json = JSONObject(jsonContent)
                    // A missing key yields null and so 0. Text that is not a number throws inside
                    // the try, and progress stays 0.
                    parsedProgress = json.opt("dl_progress")?.toString()?.toFloat() ?: 0f
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            progress = (parsedProgress * 100).toInt()
        } else {
            val tempFile = File(DownloadTaskManager.getTempFilePath(item.url))
            // Percentage of bytes written: 2,500,000 of 10,000,000 gives 25. Multiplying before
            // dividing keeps the integer result exact to the percent.
            progress = if (tempFile.exists() && size > 0) {
                (tempFile.length() * 100 / size).toInt()
            } else {
                0
            }
        }
        val view = binding.ழ as ProgressBar
        view.progress = progress
        // Each bind replaces both listeners, and they capture this item and position as they are
        // at bind time.
        binding.ivBtnRight.setDebouncedClickListener {
            onItemClickListener?.handle(0, item, position)
        }
        binding.ivBtnLeft.setDebouncedClickListener {
            onItemClickListener?.handle(1, item, position)
        }
        // States 0 and 2 share one progress drawable; every other state gets the other one.
        if (item.state == 0 || item.state == 2) {
            view.progressDrawable = collapsedView.resources.getDrawable(2131231092)
        } else {
            view.progressDrawable = collapsedView.resources.getDrawable(2131231093)
        }
        val key = item.key
        val tv = binding.ῴ as TextView
        // Only states 0 and 2 install a live callback, and states 4 and 3 only set text, color and
        // icon. Any other state leaves the status text, color and left icon as an earlier binding
        // of this view left them.
        when (item.state) {
            4 -> {
                tv.setTextColor(colorOrange)
                tv.setText(2131952189)
                binding.ivBtnLeft.setImageResource(2131755065)
            }
            3 -> {
                tv.setTextColor(colorGrey)
                tv.setText(2131952273)
                binding.ivBtnLeft.setImageResource(2131755062)
            }
            2 -> {
                tv.setTextColor(colorOrange)
                tv.setText(2131952288)
                binding.ivBtnLeft.setImageResource(2131755066)
                val shortCircuit = ChannelIntentExtra(item, this, position, 4)
                val tag = CallbackTag()
                collapsedView.setTag(2131362109, tag)
                var callbackInvoker = shortCircuit
                tag.callback = callbackInvoker
                callbacksByUrl[key] = tag
            }
            0 -> {
                tv.setTextColor(colorOrange)
                // The speed shows 0kb/s until DownloadStateReceiver's first progress event
                // rewrites it.
                tv.text = "0kb/s"
                binding.ivBtnLeft.setImageResource(2131755063)
                // On a progress event the receiver writes into this binding directly. On a state
                // event it sets record.state and calls notifyItemChanged(position), which runs
                // this bind again.
                val receiver = DownloadStateReceiver(binding, item, this, position)
                val tag = CallbackTag()
                collapsedView.setTag(2131362109, tag)
                var callbackInvoker = receiver
                tag.callback = callbackInvoker
                callbacksByUrl[key] = tag
            }
        }
    }

    /**
     * viewType is ignored, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = parent.getLayoutInflater()
        val root = inflater.inflate(2131558712, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131362524
        val ivBtnLeft = ViewFinder.findChildViewById(2131362524, root) as ImageView?
        if (ivBtnLeft != null) {
            missingId = 2131362525
            val ivBtnRight = ViewFinder.findChildViewById(2131362525, root) as ImageView?
            if (ivBtnRight != null) {
                missingId = 2131362540
                val ivIcon = ViewFinder.findChildViewById(2131362540, root) as ImageView?
                if (ivIcon != null) {
                    missingId = 2131363000
                    val progressBar = ViewFinder.findChildViewById(2131363000, root) as ProgressBar?
                    if (progressBar != null) {
                        missingId = 2131363614
                        val tvSize = ViewFinder.findChildViewById(2131363614, root) as TextView?
                        if (tvSize != null) {
                            missingId = 2131363615
                            val tvStatus = ViewFinder.findChildViewById(2131363615, root) as TextView?
                            if (tvStatus != null) {
                                missingId = 2131363656
                                val tvTitle = ViewFinder.findChildViewById(2131363656, root) as TextView?
                                if (tvTitle != null) {
                                    val binding = u38d1_2(
                                        root as ConstraintLayout,
                                        ivBtnLeft, ivBtnRight, ivIcon, progressBar, tvSize, tvStatus, tvTitle
                                    )
                                    return DeleteItemHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** Hands a download event to the row that shows its URL, if one is bound. */
    fun dispatch(event: DownloadEvent) {
        callbacksByUrl[event.url]?.deliver(event)
    }

    /**
     * A null list gives false. Every element is cast to DownloadRecord, so any other item type
     * throws.
     */
    val hasActiveItems: Boolean
        get() = items?.any { (it as DownloadRecord).state.let { s -> s == 0 || s == 2 } } ?: false
}
