package rename

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.deeplink.setDebouncedClickListener
import app.dialog.RenameClickListener
import app.ui.card.CardBinding
import com.quadevik.player.R
import dialogbase.FileDownloadTask
import model.VideoInfo

/**
 * Renames a local video: the name field starts with the current name; OK checks and saves it
 * (RenameClickListener), and [callback], the list's result holder, has the changed row redrawn.
 * [extra] is the field's binding and [data] the video, as the click listener reads them.
 */
class RenameDialog(context: Context, video: VideoInfo) : FileDownloadTask(context) {

    @JvmField
    var callback: Any? = null

    @JvmField
    val data: Any = video

    @JvmField
    val extra: Any = CardBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(dialogContext).inflate(R.layout.dialog_rename, null, false)
        val input = (extra as CardBinding).root
        input.setText((data as VideoInfo).name)
        view.findViewById<FrameLayout>(R.id.layoutRenameInput).addView(input)
        setContentView(view = view)
        view.findViewById<View>(R.id.tvRenameCancel).setDebouncedClickListener(RenameClickListener(this, 0))
        view.findViewById<View>(R.id.tvRenameOk).setDebouncedClickListener(RenameClickListener(this, 1))
    }
}
