package netdisk

import android.view.View
import android.view.ViewGroup
import me.beltanix.dark.CopyDataTask

/**
 * Posted by a screen after its content is set (kind 1, the only one): the native check of the
 * screen's views (libbeltanix) gets the content view, when it is a view group.
 */
class NetDiskTask(@JvmField val view: View, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> (view as? ViewGroup)?.let { CopyDataTask.akmodsAlert(it) }
        }
    }
}
