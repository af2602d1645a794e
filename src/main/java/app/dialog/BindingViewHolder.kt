/*
 * RecyclerView holder that keeps a LabelRequest binding, whose root must be a FrameLayout or the
 * cast throws.
 */
package app.dialog

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks2.LabelRequest

class BindingViewHolder : RecyclerView.ViewHolder {
	val binding: LabelRequest

	constructor(binding: LabelRequest) : super(binding.root as FrameLayout) {
		this.binding = binding
	}
}
