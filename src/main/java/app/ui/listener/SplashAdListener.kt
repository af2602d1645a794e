/*
 * Routes ad lifecycle callbacks by kind. Kind 0 forwards loads, failures and closes to another
 * SplashAdListener and does nothing when that owner is null. Kind 1 shows a loaded ad on the
 * splash activity and leaves the splash screen when the ad fails or closes. Other kinds only set
 * flags on a PendingActivityState.
 */
package app.ui.listener

import app.adapters.CursorUtil
import adunit.AdError2
import adunit.AdRequest2
import adload.LoadedAd
import app.player2.PendingActivityState
import app.viewbridge.HideProgressTask
import com.quadevik.player.app.TheApplication
import com.quadevik.player.app.act.LpSplashActivity

/** Ad event listener whose behaviour depends on [kind]: 0 relays events to another listener,
 *  1 drives the splash screen, any other kind marks a [PendingActivityState] as finished. */
class SplashAdListener(var owner: Any? = null, val kind: Int = 0) : CursorUtil() {
    override fun onAdLoaded(ad: LoadedAd, au: AdRequest2) {
        when (kind) {
            0 -> { super.onAdLoaded(ad, au); (owner as SplashAdListener?)?.onAdLoaded(ad, au) }
            1 -> { super.onAdLoaded(ad, au); (owner as LpSplashActivity).showAd(ad) }
            else -> super.onAdLoaded(ad, au)
        }
    }
    override fun onAdFailed(error: AdError2) {
        when (kind) {
            // Unlike its onAdLoaded branch, kind 0 skips the base-class call on failure and only
            // forwards.
            0 -> (owner as SplashAdListener?)?.onAdFailed(error)
            // Failure and close run the same steps, releasing the ad and then calling
            // navigateToMain(true), so the splash screen exits either way.
            1 -> { val activity = owner as LpSplashActivity; activity.releaseAd(); activity.navigateToMain(true) }
            else -> { val state = owner as PendingActivityState; state.finished = true; TheApplication.mainHandler.post(HideProgressTask(state, 7)) }
        }
    }
    override fun onAdImpression() {
        when (kind) {
            // Only kind 2 marks the state finished on impression. Other kinds beyond 1 mark it
            // only on failure, where a HideProgressTask with code 7 is also posted to the main
            // handler.
            2 -> (owner as PendingActivityState).finished = true
        }
    }
    override fun onClose() {
        when (kind) {
            0 -> (owner as SplashAdListener?)?.onClose()
            1 -> { val activity = owner as LpSplashActivity; activity.releaseAd(); activity.navigateToMain(true) }
        }
    }
}
