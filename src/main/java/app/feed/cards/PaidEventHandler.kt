package app.feed.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of a row that has no binding of its own, such as the feed list's footer frame. */
class PaidEventHandler(view: View) : RecyclerView.ViewHolder(view)
