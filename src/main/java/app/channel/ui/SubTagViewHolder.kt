/*
 * Holds a list row built on the u1f40_2 binding, whose root is a FrameLayout. setSubTagVisible
 * uses one flag to show one image and mark another as selected.
 */
package app.channel.ui

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.google.firebase.messaging.u1f40_2
import androidx.recyclerview.widget.RecyclerView

class SubTagViewHolder(val binding: u1f40_2) : RecyclerView.ViewHolder(binding.㣑 as FrameLayout) {

  fun setSubTagVisible(visible: Boolean) {
    with(binding) {
      (㙶 as ImageView).isVisible = visible
      (㰄 as ImageView).isSelected = visible
    }
  }
}
