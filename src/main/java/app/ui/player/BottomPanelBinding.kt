package app.ui.player

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.quadevik.player.R

/** The speed picker's bottom layout under the name the speed panel uses. */
typealias SpeedBottomPanelBinding = BottomPanelBinding

/**
 * View binding of speed_bottom_panel: its root, the row that holds the labels and the six speed
 * labels (0.5x to 2.0x). The speed panel reads the labels as its right column (tvRight...).
 */
class BottomPanelBinding(
    @JvmField val root: FrameLayout,
    @JvmField val layoutContent: LinearLayout,
    @JvmField val label1: TextView,
    @JvmField val label2: TextView,
    @JvmField val label3: TextView,
    @JvmField val label4: TextView,
    @JvmField val label5: TextView,
    @JvmField val label6: TextView,
) {
    val tvRight0_5: TextView get() = label1
    val tvRight0_75: TextView get() = label2
    val tvRight1_0: TextView get() = label3
    val tvRight1_25: TextView get() = label4
    val tvRight1_5: TextView get() = label5
    val tvRight2_0: TextView get() = label6

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BottomPanelBinding = bind(inflater.inflate(R.layout.speed_bottom_panel, null, false))

        @JvmStatic
        fun bind(view: View): BottomPanelBinding {
            val row = view.findViewById<LinearLayout>(R.id.layout_content)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_content))
            val labels = SidePanelBinding.SPEED_LABEL_IDS.map { id ->
                view.findViewById<TextView>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            return BottomPanelBinding(view as FrameLayout, row, labels[0], labels[1], labels[2], labels[3], labels[4], labels[5])
        }
    }
}
