/*
 * RecyclerView holder for the card binding built by VideoCardAdapter, and its root must be a
 * FrameLayout.
 */
package app.feed.cards

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class FrameViewHolder(val binding: com.google.firebase.messaging.u1f40_2) :
    RecyclerView.ViewHolder(binding.㣑 as FrameLayout)
