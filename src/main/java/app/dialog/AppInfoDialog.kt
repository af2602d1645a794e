/*
 * Shows a dialog in one of two modes picked by the constructor. The URL constructor stores a
 * lazily created UrlDialogBinding in contentSource, and the VideoInfo constructor stores the
 * VideoInfo itself there. onCreate switches on mode and casts contentSource to match, so mode and
 * contentSource must always be set as a pair. The video branch inflates its layout by hand, looks
 * up each view by ID, fills in the name, size, format, path and date, and raises the path margins
 * when the path text has more than one line.
 */
package app.dialog

import actions.DialogClickAction
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.deeplink.dpToPx
import app.deeplink.formatDate
import app.deeplink.formatFileSize
import app.deeplink.getExtension
import app.deeplink.setDebouncedClickListener
import bindings.UrlDialogBinding
import com.quadevik.player.R
import com.quadevik.player.app.widget.LexendTextView
import dialogbase.FileDownloadTask
import inflated.InflatedBinding
import lazyinit.LazyFactory
import lazyinit.LazyValue2
import model.VideoInfo
import views.ViewFinder

class AppInfoDialog : FileDownloadTask {

    companion object {
        const val MODE_DEFAULT = 0
        /**
         * This constant is private, so only the VideoInfo constructor can reach the else branch of
         * onCreate; any mode other than MODE_DEFAULT goes there.
         */
        private const val MODE_VIDEO_INFO = 1
    }

    val mode: Int
    val contentSource: Any

    constructor(context: Context, url: String) : super(context) {
        this.mode = MODE_DEFAULT
        // A lazy factory is stored instead of a binding, so inflating through layoutInflater waits
        // until onCreate first reads value.
        this.contentSource = LazyFactory.create { UrlDialogBinding.inflate(layoutInflater) }
    }

    constructor(context: Context, videoInfo: VideoInfo) : super(context) {
        this.mode = MODE_VIDEO_INFO
        this.contentSource = videoInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when (this.mode) {
            MODE_DEFAULT -> {
                super.onCreate(savedInstanceState)
                // The cast to LazyValue2 holds only because MODE_DEFAULT is set solely by the URL
                // constructor.
                val binding = contentSource as LazyValue2<*>
                val view = (binding.value as UrlDialogBinding).root
                // Uses the base dialog's default gravity.
                setContentView(view = view)
                val ivClose = (binding.value as UrlDialogBinding).ivClose
                ivClose.setDebouncedClickListener(DialogClickAction(this, 9))
            }

            else -> {
                super.onCreate(savedInstanceState)
                val context = dialogContext
                val view: View = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_video_info, null, false)
                // This local helper throws a NullPointerException naming the resource when an ID
                // is absent, so a layout without one of these views fails at creation and not at a
                // later access.
                @Suppress("UNCHECKED_CAST")
                fun <T : View> find(id: Int): T =
                    ViewFinder.findChildView(id, view) as T?
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                val ivClose = find<ImageView>(R.id.ivClose)
                val tvFormat = find<TextView>(2131363638)
                val tvFormatLabel = find<TextView>(2131363639)
                // The result is not kept, but the lookup still throws if the view is missing from
                // the layout.
                find<LexendTextView>(2131363645)
                val tvDate = find<TextView>(2131363652)
                val tvDateLabel = find<TextView>(2131363653)
                val tvName = find<TextView>(2131363656)
                val tvPathContent = find<TextView>(2131363658)
                val tvPathLabel = find<TextView>(2131363659)
                val tvSize = find<TextView>(2131363677)
                val tvSizeLabel = find<TextView>(2131363678)
                val root = view as ConstraintLayout
                InflatedBinding(7)
                // Uses the base dialog's default gravity.
                setContentView(view = root)
                val videoInfo = contentSource as VideoInfo
                tvName.text = videoInfo.name
                tvSizeLabel.text = context.resources.getString(2131952263) + ": "
                tvSize.text = formatFileSize(videoInfo.size, "#.0")
                tvFormatLabel.text = context.resources.getString(R.string.format) + ": "
                val path = videoInfo.path
                val format = getExtension(path)
                // If the path yields an empty extension, the format falls back to the extension
                // taken from the file name.
                tvFormat.text = format.ifEmpty {
                    getExtension(videoInfo.name)
                }
                tvPathLabel.text = context.resources.getString(R.string.path) + ": "
                tvPathContent.text = path
                // When the path text reports more than one line, the label and the content both
                // get a 13 dp top margin, so the two stay level.
                if (tvPathContent.lineCount > 1) {
                    val layoutParams = tvPathLabel.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = 13.dpToPx()
                    // Assigning layoutParams back is what makes the view pick up the changed
                    // margin; editing the object alone does not.
                    tvPathLabel.layoutParams = layoutParams
                    val contentParams = tvPathContent.layoutParams as ViewGroup.MarginLayoutParams
                    contentParams.topMargin = 13.dpToPx()
                    tvPathContent.layoutParams = contentParams
                }
                tvDateLabel.text = context.resources.getString(2131952186) + ": "
                tvDate.text = formatDate(videoInfo.time)
                ivClose.setDebouncedClickListener(DialogClickAction(this, 10))
            }
        }
    }

}
