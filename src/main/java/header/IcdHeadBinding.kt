package header

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

/** Views of the land page's head section (the hot / recently-uploaded row); its builder sets each one after the lookup. */
class IcdHeadBinding {
    lateinit var rootLayout: LinearLayout
    lateinit var firstFrame: FrameLayout
    lateinit var secondFrame: FrameLayout
    lateinit var thirdFrame: FrameLayout
    lateinit var cardView: CardView
    lateinit var recyclerView: RecyclerView
    lateinit var textView: TextView

    // The hot / recently-uploaded row (VideoRow) and the landing page name the same views by
    // their roles: the row root, the two tabs and the tab bar, the VIP banner card and "view all".
    val root: LinearLayout get() = rootLayout
    val layoutHot: FrameLayout get() = firstFrame
    val layoutRecently: FrameLayout get() = secondFrame
    val layoutTop: FrameLayout get() = thirdFrame
    val layoutVipBanner: CardView get() = cardView
    val tvViewall: TextView get() = textView
}
