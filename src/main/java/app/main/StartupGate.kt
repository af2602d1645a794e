/*
 * Controls a one-time startup task that runs only after an allowed flag and either an unlocked or
 * a granted flag are stored in Prefs. It also tracks the unlocked flag so that the first enable
 * persists it and fires a stored callback. Both fields are seeded from Prefs when the object is
 * first loaded.
 */
package app.main

import android.os.Looper

import com.quadevik.player.app.TheApplication

import app.browser.BrowserInitializer
import prefs.Prefs
import app.dispatch3.StartupTask

object StartupGate {
    @JvmField
    var config: BrowserInitializer? = null

    @JvmField
    var callback: MainActivityFunction? = null

    /**
     * Starts true when the conditions already held at load, so enableIfAllowed then never runs
     * StartupTask(8) in this process.
     */
    @JvmField
    var dispatched: Boolean =
        Prefs.allowedPref.read(Prefs.delegatedProperties[7]) as Boolean &&
            (Prefs.unlockedPref.read(Prefs.delegatedProperties[8]) as Boolean
                || Prefs.grantedPref.read(Prefs.delegatedProperties[6]) as Boolean)

    @JvmField
    var enabled: Boolean = Prefs.unlockedPref.read(Prefs.delegatedProperties[8]) as Boolean

    @JvmStatic
    fun enableIfAllowed() {
        if (dispatched) return
        if (!(Prefs.allowedPref.read(Prefs.delegatedProperties[7]) as Boolean)) return
        if (!(Prefs.unlockedPref.read(Prefs.delegatedProperties[8]) as Boolean)
            && !(Prefs.grantedPref.read(Prefs.delegatedProperties[6]) as Boolean)
        ) return
        // Set before the task runs, so later calls return at the first check.
        dispatched = true
        val runnable = StartupTask(8)
        // Runs on the main thread, posting there when called from elsewhere.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run()
        else TheApplication.mainHandler.post(runnable)
    }

    @JvmStatic
    fun enableAndNotify(): Boolean {
        // Returns false with no effect once enabled; otherwise it persists the flag, updates
        // memory, runs the callback if one is set, and returns true.
        if (enabled) return false
        Prefs.unlockedPref.write(true, Prefs.delegatedProperties[8])
        enabled = true
        callback?.invoke()
        return true
    }
}
