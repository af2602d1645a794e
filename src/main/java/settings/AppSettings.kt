package settings

/**
 * The splash screen's A/B test of the launch prompt: the remote "autovippage_and" value
 * (appprefs.Prefs.mAutoVipPage, "A" until a fetch stores one). abTestId is the value the user got,
 * empty when the fetch gave none; launchAbGroup is the group it names (the prompt is for "B").
 */
object AppSettings {

    @JvmStatic
    val abTestId: String
        get() = appprefs.Prefs.mAutoVipPage

    @JvmStatic
    val launchAbGroup: String
        get() = appprefs.Prefs.mAutoVipPage
}
