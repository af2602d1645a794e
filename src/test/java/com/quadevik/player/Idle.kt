package com.quadevik.player

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, with real time passing for the app's other threads, until [done] or 10 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
