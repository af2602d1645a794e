package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadevik.player.R
import com.quadevik.player.app.widget.SoftCheckScrollview

/**
 * View binding of act_play_report: the back button, the six reason rows, the description with its
 * counter, the optional e-mail and the commit button, inside the scrolling root.
 */
class ActPlayReportBinding private constructor(
    val root: SoftCheckScrollview,
    val layoutRoot: SoftCheckScrollview,
    val ivBack: ImageView,
    val llReason0: LinearLayout,
    val llReason1: LinearLayout,
    val llReason2: LinearLayout,
    val llReason3: LinearLayout,
    val llReason4: LinearLayout,
    val llReason5: LinearLayout,
    val etDescription: EditText,
    val tvCount: TextView,
    val emailInput: EditText,
    val btnCommit: TextView,
) {
    /** The scrolling root (layoutRoot), as the page scrolls it when the keyboard opens. */
    val scrollView: SoftCheckScrollview get() = layoutRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActPlayReportBinding =
            bind(inflater.inflate(R.layout.act_play_report, null, false))

        @JvmStatic
        fun bind(root: View): ActPlayReportBinding {
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            val layoutRoot = root as SoftCheckScrollview
            return ActPlayReportBinding(
                layoutRoot,
                layoutRoot,
                find(R.id.ivBack),
                find(R.id.llReason0),
                find(R.id.llReason1),
                find(R.id.llReason2),
                find(R.id.llReason3),
                find(R.id.llReason4),
                find(R.id.llReason5),
                find(R.id.etDescription),
                find(R.id.tvCount),
                find(R.id.emailInput),
                find(R.id.btnCommit),
            )
        }
    }
}
