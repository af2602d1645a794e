package com.facebook.appevents

import app.billing.BillingHelper
import app.dialog.PremiumDialog
import app.main.ActivityTracker

/**
 * Deferred action after a full-screen ad of [scene] closed; [kind] selects it. Kind 8 offers
 * premium on the screen the ad returned to: the premium dialog, the popup that opens by itself
 * after an ad, with the plans Play Billing gave.
 */
class u3676_2(@JvmField val scene: String, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val activity = ActivityTracker.currentActivity?.get() ?: return
                adconfig.AdConfigManager.config.count++
                PremiumDialog(activity, BillingHelper.pendingProducts).show()
            }
        }
    }
}
