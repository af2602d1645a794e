/*
 * Fills in request data by mode. Mode 0 adds channel extras to an Intent. Modes 1 to 3 write
 * value, source or aname, and type entries into a map. Any other mode reacts to a DownloadEvent.
 * The secondary constructors pack their arguments into first, second and index in differing
 * orders, so invoke must cast each slot to match the mode.
 */
package app.channel.ui

import android.content.Intent
import app.download.DownloadEvent
import app.download.ui.DownloadAdapter
import model.DownloadRecord
import app.player2.AnalyticsParams
import com.quadevik.player.app.act.LpReportActivity
import com.quadevik.player.app.act.channel.ChannelInfo

class ChannelIntentExtra(val first: Any?, val second: Any?, val index: Int, val mode: Int) : (Any?) -> Unit {
    // Constructor 1 → mode 0
    constructor(channelInfo: ChannelInfo, tabIndex: Int, fromTag: String) : this(channelInfo, fromTag, tabIndex, 0)
    // Constructor 2 → mode 1
    constructor(mode: Int, activity: LpReportActivity, label: String) : this(activity, label, mode, 1)
    // Constructor 3 → mode 2
    constructor(value: String, aname: String, type: Int) : this(aname, value, type, 2)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val intent = p1 as Intent
                intent.putExtra("channel_info", first as ChannelInfo)
                intent.putExtra("tab_idx", index)
                intent.putExtra("from", second as String)
            }
            1 -> {
                val params = p1 as HashMap<String, String>
                params["value"] = index.toString()
                // The source text is read when invoke runs, not when the object is built, so it
                // holds whatever is in the field at that moment.
                params["source"] = (first as LpReportActivity).editText.value as String
                params["type"] = second as String
            }
            2 -> {
                val params = p1 as HashMap<String, Any>
                params["value"] = second as String
                params["aname"] = first as String
                params["type"] = index
            }
            3 -> {
                val params = p1 as HashMap<String, Any>
                params["value"] = (first as AnalyticsParams).scene
                params["aname"] = second as String
                params["type"] = index
            }
            else -> {
                val event = p1 as DownloadEvent
                val type = event.type
                // Only events of type 2 touch the row: the record's state becomes 2 and just that
                // adapter position is redrawn. Other event types are ignored.
                if (type == 2) {
                    val record = first as DownloadRecord
                    record.state = type
                    (second as DownloadAdapter).notifyItemChanged(index)
                }
            }
        }
    }
}
