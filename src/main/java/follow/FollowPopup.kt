package follow

import android.app.Activity
import android.app.Dialog
import entity.ChannelItem

/** A popup over [activity] that shows a channel ([channel]) with its avatar and name. */
class FollowPopup(@JvmField val activity: Activity) : Dialog(activity) {
    @JvmField
    var channel: ChannelItem? = null

    private val bindingLazy = lazy { FollowPopupBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    fun binding(): FollowPopupBinding = bindingLazy.value
}
