package app.player2

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.u1f40_2

/**
 * 推荐列表项的 ViewHolder。
 */
class RecommendViewHolder(val binding: u1f40_2) :
    RecyclerView.ViewHolder(binding.㣑 as FrameLayout)
