package com.applovin.impl.sdk

import app.account.RemoteConfigFetchHandler
import app.download.DownloadTaskManager
import app.main.StartupGate
import com.facebook.appevents.u30ac_2

/**
 * Posted work, by kind:
 * - 19: a later splash screen of the same process fetches Remote Config again (the process's
 *   instance, set up by the first splash), through the same handler as a config update;
 * - 22: the network is back: the waiting downloads are started again;
 * - 24: a second after the home settings' rewarded ad closed: its reward, the download page, is
 *   unlocked (and shown on the main screen).
 */
class u34a1_2(@JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            19 -> u30ac_2.ệ?.let {
                val handler = RemoteConfigFetchHandler(it)
                it.fetch().onSuccessTask(handler).addOnCompleteListener(handler)
            }
            22 -> DownloadTaskManager.scheduleTasks()
            24 -> StartupGate.enableAndNotify()
            else -> throw IllegalStateException("no posted work of kind $kind")
        }
    }
}
