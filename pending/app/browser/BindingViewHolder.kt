package app.browser

import android.widget.FrameLayout
import androidx.recyclerview.widget.u351a_2
import app.bookmarks2.UserIdDao

/**
 * The binding root must be a FrameLayout; the cast throws otherwise.
 */
class BindingViewHolder(val binding: UserIdDao) : u351a_2(
    binding.root as FrameLayout
)
