package app.prefs

/**
 * The app's stored settings under the names some features use; each reads and writes the same
 * preference as the matching member of [appprefs.Prefs].
 */
object Prefs {

    /** Last URL the in-app browser loaded (reopened at start while non-empty). */
    var lastUrl: String
        get() = appprefs.Prefs.lastBrowserLoadUrl
        set(value) {
            appprefs.Prefs.lastBrowserLoadUrl = value
        }

    fun save(url: String) {
        lastUrl = url
    }

    /** The browser guide dialog was shown once. */
    var dialogShown: Boolean
        get() = appprefs.Prefs.isShowedBroGuide
        set(value) {
            appprefs.Prefs.isShowedBroGuide = value
        }

    var vipEnabled: Boolean
        get() = appprefs.Prefs.mVipEnable
        set(value) {
            appprefs.Prefs.mVipEnable = value
        }

    /** Remote clickbait config of the player (play spurious info). */
    var configStringA: String
        get() = appprefs.Prefs.mPlaySpuriousInfo
        set(value) {
            appprefs.Prefs.mPlaySpuriousInfo = value
        }

    /** Remote clickbait config of the landing page (nv_clickbait_lp). */
    var configStringB: String
        get() = appprefs.Prefs.clickbaitInfo
        set(value) {
            appprefs.Prefs.clickbaitInfo = value
        }
}
