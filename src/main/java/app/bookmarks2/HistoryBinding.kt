package app.bookmarks2

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** Views of the home page's history section: its root, its list and its "view all" link. */
class HistoryBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val list: RecyclerView,
    @JvmField val tvViewall: TextView,
)
