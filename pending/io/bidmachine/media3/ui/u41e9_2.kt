package io.bidmachine.media3.ui

import android.view.View
import app.brilanix.BrilaNixLoader
import app.browser.SearchFragment

/** Deferred action on [target]; [kind] selects it. */
class u41e9_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Startup has dispatched after the search tab was set up: the browser's download
            // entry is shown now, once per controller (the part SearchFragment.setupViews skips
            // while startup is pending).
            8 -> {
                val browser = (target as SearchFragment).browser
                if (!browser.loaded) {
                    com.facebook.appevents.u30ac_2.ᔇ("browser_downloader_expose_and")
                    browser.loaded = true
                    browser.getActionIcon().visibility = View.VISIBLE
                }
            }
            // The banner queue's load timed out: the loader stops waiting, so a new load can start.
            14 -> (target as BrilaNixLoader).loading = false
        }
    }
}
