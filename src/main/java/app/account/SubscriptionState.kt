package app.account

import android.content.Intent
import app.deeplink.sendLocalBroadcast
import app.prefs.Prefs
import app.sync.SyncLock
import com.quadevik.player.app.TheApplication
import java.text.SimpleDateFormat
import java.util.Locale

object SubscriptionState {

    var configStringA: String = Prefs.configStringA
    var configStringB: String = Prefs.configStringB
    var userTag: String = ""
    var userPrefix: String = ""
    var pendingTag: String = ""
    var pendingValue: String = ""
    var dismissedValue: String = ""
    var lastCheckMillis: Long = 0L
    var vipEnabled: Boolean = Prefs.vipEnabled
    val lock = SyncLock()

    /** The landing page owner's e-mail last kept on this device (appprefs.Prefs' last landing-page e-mail). */
    var savedEmail: String = appprefs.Prefs.mLastOpenLandPageUserEmail

    /** The e-mail of the landing page's owner now shown (set with [setUserInfo]). */
    val email: String get() = userPrefix

    /** The owner of the landing page now shown: user id, e-mail and the link opened. */
    fun setUserInfo(uid: String, email: String, linkId: String) {
        userTag = uid
        userPrefix = email
        pendingTag = linkId
    }
    /**
     * Compares calendar dates in the device's default time zone, so any check earlier the same
     * local day counts; 0 means never checked.
     */
    val isCheckedToday: Boolean
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return sdf.format(lastCheckMillis) == sdf.format(System.currentTimeMillis())
        }

    fun updateVipEnabled(value: Boolean) {
        // Only a disable is applied and broadcast; passing true is ignored, so this can never turn
        // VIP on.
        if (value) return
        vipEnabled = value
        Prefs.vipEnabled = value
        val application = TheApplication.instance
        if (application != null) {
            // Broadcast is skipped when no application instance exists yet, though the preference
            // is still written.
            application.sendLocalBroadcast(Intent("receiver_sub.vip"))
        }
    }

    /** Sets VIP after a verified purchase (true) or when no purchase is owned any more (false). */
    fun setVip(value: Boolean) {
        vipEnabled = value
        Prefs.vipEnabled = value
        TheApplication.instance?.sendLocalBroadcast(Intent("receiver_sub.vip"))
    }

    fun setPremium(value: Boolean) = setVip(value)
}
