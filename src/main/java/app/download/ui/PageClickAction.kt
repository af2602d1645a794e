package app.download.ui

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Clicks of the downloads page; kind 0, the settings icon, asks the main screen to open its settings. */
class PageClickAction(val page: DownloadFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            else -> LocalBroadcastManager.getInstance(v.context).sendBroadcast(Intent("rv_action_open_settings"))
        }
    }
}
