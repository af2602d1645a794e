/*
 * Holds a RecyclerView row whose root, taken from the binding, must be a LinearLayout.
 */
package app.channel.ui

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class RecommendViewHolder(val binding: com.google.firebase.messaging.u1f40_2) : RecyclerView.ViewHolder(binding.㣑 as LinearLayout)
