/*
 * Holds one history row's binding and gives its root swipe layout to RecyclerView as the item
 * view.
 */
package app.history.list

import androidx.recyclerview.widget.RecyclerView
import com.quadevik.player.app.widget.SwipeMenuLayout
import com.moloco.sdk.internal.services.bidtoken.u38d1_2

class HistoryViewHolder(
    val binding: u38d1_2,
) : RecyclerView.ViewHolder(binding.㣑 as SwipeMenuLayout)
