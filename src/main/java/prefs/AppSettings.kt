package prefs

import app.account.SubscriptionState
import app.main.StartupGate

/**
 * The start's stored settings: the first launch time (key_prefs_first_open_time), whether the
 * delayed install report was made (key_prefs_tab_report_install), the user's VIP state, and what
 * follows once the ad config has loaded (the downloads tab opens when the stored flags allow it).
 */
object AppSettings {

    @JvmStatic
    var firstLaunchTime: Long
        get() = appprefs.Prefs.firstOpenTime
        set(value) {
            appprefs.Prefs.firstOpenTime = value
        }

    @JvmStatic
    var delayedReportDone: Boolean
        get() = appprefs.Prefs.isReportTbaInstallEvent
        set(value) {
            appprefs.Prefs.isReportTbaInstallEvent = value
        }

    @JvmStatic
    fun isVip(): Boolean = SubscriptionState.vipEnabled

    @JvmStatic
    fun onConfigLoaded() {
        StartupGate.enableIfAllowed()
    }
}
