package upgrade

import android.app.Activity
import app.dialog.UpgradeDialog
import com.quadevik.player.app.LpMainActivity

/**
 * Offers the app update that Remote Config announces (update_link_and_lp, with a window of
 * update_window_and_lp above 0) on the screen the user lands on: once per process, after the
 * screen is laid out, as a dialog that may be closed.
 */
object UpgradeLauncher {
    @JvmStatic
    fun attach(activity: Activity) {
        if (UpgradeDialog.sWasShown) return
        if (prefs.Prefs.updateWindow <= 0 || prefs.Prefs.updateLink.isEmpty()) return
        UpgradeDialog.sWasShown = true
        val source = if (activity is LpMainActivity) "main" else "landpage"
        activity.window.decorView.post {
            if (!activity.isFinishing) UpgradeDialog(activity, true, source).show()
        }
    }
}
