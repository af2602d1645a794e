/*
 * Handles clicks on the landing page of LpShareReceiveActivity, with the action chosen by the type
 * fixed at construction. Type 0 records a share and subscribes, or asks for confirmation first
 * when already subscribed. Type 1 opens the channel page and logs an event. Any other type starts
 * a report on the shown user's link.
 */
package app.landpage

import android.view.View
import com.quadevik.player.app.act.sr.LpShareReceiveActivity
import app.util.DatabaseHolder
import app.dialog.ConfirmDialog

class LandpageClickListener(
    val activity: LpShareReceiveActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // When already subscribed, nothing changes until the dialog's action runs
                // LpShareReceiveFunction0 with 2.
                if (activity.isSubscribed()) {
                    ConfirmDialog(
                        activity,
                        activity.getString(2131952270),
                        activity.getString(2131952194),
                        activity.getString(2131952292),
                        activity.getString(2131952131)
                    ).also { it.onAction = { LpShareReceiveFunction0(activity, 2).invoke() } }.show()
                } else {
                    // The share is recorded before the subscribe state is updated to true.
                    activity.recordShare(true)
                    activity.updateSubscribeState(true)
                }
            }

            1 -> {
                activity.openChannelPage(-1, "landpage_avtor")
                com.facebook.appevents.u30ac_2.ᔇ("landpage_avatar_click_and")
            }

            else -> {
                // Nothing is reported while cardInfo or its userId is null, i.e. before
                // LandpageResultHandler has loaded the page's user; the link id fills both id
                // arguments.
                activity.cardInfo?.let { info ->
                    info.userId?.let { uid ->
                        val linkId = activity.getLinkId()
                        DatabaseHolder.startReport(
                            activity,
                            uid,
                            linkId,
                            linkId,
                            "LINK",
                            "landpage",
                            activity.getPlatform()
                        )
                    }
                }
            }
        }
    }
}
