package app.ui.player

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding of the landing page's folder screen (layout activity_share_receive_dir): the browser bar
 * on top, the "nothing here" notice and the file list.
 */
class ContentBinding(
    @JvmField val root: LinearLayout,
    @JvmField val browserBar: BrowserBarBinding,
    @JvmField val layoutNotExist: LinearLayout,
    @JvmField val rvContent: RecyclerView,
)
