/*
 * Opens a deeplink's land page at once when a suitable activity is in front, or parks it for
 * later, and then sends a link log for the open. openDeeplink sets isOpening and stores the link
 * id in Prefs. It then routes by the activity ActivityTracker reports: a BaseMvpActivity opens the
 * page through LandPageOpener, any other non-splash activity gets pendingOnActivity, and no
 * activity or the splash gets pendingOnStart. Both report branches clear Prefs.needDownAppReport.
 */
package app.deeplink

import deeplink.DeeplinkInfo
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.act.LpSplashActivity
import com.quadevik.player.app.act.sr.LandPageOpenParams
import com.quadevik.player.app.base.BaseMvpActivity
import app.landpage.LandPageOpener
import app.main.ActivityTracker
import org.json.JSONObject
import pending.PendingDeeplink
import prefs.Prefs

object DeeplinkManager {

    var isReady: Boolean = false
    var isOpening: Boolean = false
    var pendingOnStart: PendingDeeplink? = null
    var pendingOnActivity: PendingDeeplink? = null
    var downAppReportPending: Boolean = false

    fun openDeeplink(isColdStart: Boolean, deeplink: DeeplinkInfo) {
        val linkId = deeplink.linkId
        // An empty link id returns before anything is written, so no flag, pref, pending entry or
        // report changes.
        if (linkId.isEmpty()) return

        isOpening = true
        com.facebook.appevents.u30ac_2.ᔇ("deeplink_open_and")
        Prefs.pendingLinkId = linkId

        val activity = ActivityTracker.currentActivity?.get()
        // Cleared before routing so a link parked by an earlier call is not kept once this call
        // opens directly or goes to pendingOnStart.
        pendingOnActivity = null

        val platform = deeplink.platform

        val act = activity
        // A null activity, whether nothing is tracked or its reference was collected, falls to
        // pendingOnStart just as the splash does.
        if (act != null && act !is LpSplashActivity) {
            if (act is BaseMvpActivity<*, *, *>) {
                val openParams = LandPageOpenParams(linkId, platform, deeplink.source, 0)
                LandPageOpener.open(act, openParams)
            } else {
                pendingOnActivity = PendingDeeplink(deeplink)
            }
        } else {
            pendingOnStart = PendingDeeplink(deeplink)
        }

        // the first open after install is reported as a download, later ones as a view
        if (isColdStart && Prefs.needDownAppReport) {
            if (linkId.isEmpty()) {
                Prefs.needDownAppReport = false
                return
            }

            val json = JSONObject().apply {
                put("event_type", "down_app")
                put("uid", "")
                put("channel_id", "")
                put("link_id", linkId)
                put("file_id", "")
                put("log_id", com.bumptech.glide.InstantReports.newLogId())
                put("cur", "")
                put("val", "0")
                put("version", "")
                val application = TheApplication.instance
                // When TheApplication.instance is null, unique_id is sent as an empty string.
                val androidId = application?.let { getAndroidId(it) } ?: ""
                put("unique_id", androidId)
            }

            // Common fields are added before toString, so they are part of the sent string.
            com.bumptech.glide.InstantReports.addCommonFields(json)
            val logStr = json.toString()

            com.bumptech.glide.InstantReports.sendLinkLog(logStr, platform, true)
            Prefs.needDownAppReport = false
        } else {
            if (linkId.isEmpty()) {
                Prefs.needDownAppReport = false
                return
            }

            val json = JSONObject().apply {
                put("event_type", "view_app")
                put("uid", "")
                put("channel_id", "")
                put("link_id", linkId)
                put("file_id", "")
                put("log_id", com.bumptech.glide.InstantReports.newLogId())
                put("cur", "")
                put("val", "0")
                put("version", "")
            }

            com.bumptech.glide.InstantReports.addCommonFields(json)
            val logStr = json.toString()

            com.bumptech.glide.InstantReports.sendLinkLog(logStr, platform, false)
            // The flag is cleared on this path too, so if the first open is not a cold start, no
            // down_app report is ever sent.
            Prefs.needDownAppReport = false
        }
    }
}
