package app.ui.player

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadevik.player.R

/** The speed picker's side layout under the name the speed panel uses. */
typealias SpeedSidePanelBinding = SidePanelBinding

/**
 * View binding of speed_side_panel: its root, the six speed labels (0.5x to 2.0x, in that order)
 * and the close button. The speed panel reads the labels as its left column (tvLeft...).
 */
class SidePanelBinding(
    @JvmField val root: LinearLayout,
    @JvmField val label1: TextView,
    @JvmField val label2: TextView,
    @JvmField val label3: TextView,
    @JvmField val label4: TextView,
    @JvmField val label5: TextView,
    @JvmField val label6: TextView,
) {
    @JvmField val closeButton: ImageView = root.findViewById(R.id.iv_close)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iv_close))

    val tvLeft0_5: TextView get() = label1
    val tvLeft0_75: TextView get() = label2
    val tvLeft1_0: TextView get() = label3
    val tvLeft1_25: TextView get() = label4
    val tvLeft1_5: TextView get() = label5
    val tvLeft2_0: TextView get() = label6

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SidePanelBinding = bind(inflater.inflate(R.layout.speed_side_panel, null, false))

        @JvmStatic
        fun bind(view: View): SidePanelBinding {
            val labels = SPEED_LABEL_IDS.map { id ->
                view.findViewById<TextView>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            return SidePanelBinding(view as LinearLayout, labels[0], labels[1], labels[2], labels[3], labels[4], labels[5])
        }

        /** The ids of the six speed labels, slowest first. */
        @JvmField
        val SPEED_LABEL_IDS = intArrayOf(
            R.id.tv_speed_0_5, R.id.tv_speed_0_75, R.id.tv_speed_1_0,
            R.id.tv_speed_1_25, R.id.tv_speed_1_5, R.id.tv_speed_2_0,
        )
    }
}
