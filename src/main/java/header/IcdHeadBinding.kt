package header

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

/** Views of the land page's head section; its builder sets each one after the lookup. */
class IcdHeadBinding {
    lateinit var rootLayout: LinearLayout
    lateinit var firstFrame: FrameLayout
    lateinit var secondFrame: FrameLayout
    lateinit var thirdFrame: FrameLayout
    lateinit var cardView: CardView
    lateinit var recyclerView: RecyclerView
    lateinit var textView: TextView
}
