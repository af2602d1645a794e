package com.quadevik.player

import android.app.Activity
import android.os.Looper
import com.quadevik.player.app.LpMainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import util.CommonExt

/** Runs the main looper, with real time passing for the app's other threads, until [done] or 10 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The main screen opened by the splash's own call (CommonExt.startActivity), set up. */
fun openMainAsTheSplashDoes(): ActivityController<LpMainActivity> {
    val splash = Robolectric.buildActivity(Activity::class.java).setup().get()
    CommonExt.startActivity(splash, LpMainActivity::class.java)
    return Robolectric.buildActivity(LpMainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
}
