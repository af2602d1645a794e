package follow

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quadevik.player.R

/** View binding of layout follow_popup: the channel's avatar and name. */
class FollowPopupBinding(
    @JvmField val root: LinearLayout,
    @JvmField val avatarView: ImageView,
    @JvmField val nameView: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FollowPopupBinding = bind(inflater.inflate(R.layout.follow_popup, null, false))

        @JvmStatic
        fun bind(view: View): FollowPopupBinding = FollowPopupBinding(
            view as LinearLayout,
            view.findViewById(R.id.follow_avatar),
            view.findViewById(R.id.follow_name)
        )
    }
}
