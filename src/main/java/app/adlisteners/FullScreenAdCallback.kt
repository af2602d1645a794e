/*
 * Routes Google Mobile Ads full-screen content events to one of eight owners, chosen by the type
 * code. Codes 0 (AdCounter) and 1 (NetDiskView) forward to a listener. Codes 2 to 5 forward to the
 * loadCallback of the AdMob app-open, interstitial, rewarded and rewarded-interstitial wrappers.
 * Code 6 goes to an InterstitialAdapter's adHandler, and every other code goes to a
 * RewardedAdapter's adHandler. Each event is renamed into the receiver's vocabulary. Every branch
 * casts owner unchecked, so a type that does not match the owner's class throws ClassCastException
 * on the first event.
 */
package app.adlisteners

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import adunit.AdError2
import app.ads.admob.AdmobAppOpenAd
import app.ads.admob.AdmobInterstitialAd
import app.ads.admob.AdmobRewardedAd
import app.ads.admob.AdmobRewardedInterstitialAd
import ads.scar.InterstitialAdapter
import ads.scar.RewardedAdapter

/**
 * owner and type are both fixed at construction, so one instance always reports to the same
 * receiver through the same branch.
 */
class FullScreenAdCallback(val owner: Any, val type: Int) : FullScreenContentCallback() {
    override fun onAdClicked() {
        // Branches 0, 1, 6 and the default call super before forwarding. The AdMob wrapper
        // branches 2 to 5 skip super and do nothing when loadCallback is null.
        when (type) {
            0 -> {
                val content = owner as AdCounter
                super.onAdClicked()
                content.listener.onAdClicked()
            }
            1 -> {
                val view = owner as NetDiskView
                super.onAdClicked()
                view.listener.onAdClicked()
            }
            2 -> {
                (owner as AdmobAppOpenAd).loadCallback?.onAdClicked()
            }
            3 -> {
                (owner as AdmobInterstitialAd).loadCallback?.onAdClicked()
            }
            4 -> {
                (owner as AdmobRewardedAd).loadCallback?.onAdClicked()
            }
            5 -> {
                (owner as AdmobRewardedInterstitialAd).loadCallback?.onAdClicked()
            }
            // Code 6 is the only explicit adapter code. Any value of 7 or more, and any negative
            // value, falls to the RewardedAdapter default in every event.
            6 -> {
                val adapter = owner as InterstitialAdapter
                super.onAdClicked()
                adapter.adHandler.onAdClicked()
            }
            else -> {
                val adapter = owner as RewardedAdapter
                super.onAdClicked()
                adapter.adHandler.onAdClicked()
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        // Dismissal is reported as onAdClosed to listeners and handlers, but as onClose to the
        // AdMob wrappers' callbacks.
        when (type) {
            0 -> {
                val content = owner as AdCounter
                super.onAdDismissedFullScreenContent()
                content.listener.onAdClosed()
            }
            1 -> {
                val view = owner as NetDiskView
                super.onAdDismissedFullScreenContent()
                view.listener.onAdClosed()
            }
            2 -> {
                (owner as AdmobAppOpenAd).loadCallback?.onClose()
            }
            3 -> {
                (owner as AdmobInterstitialAd).loadCallback?.onClose()
            }
            4 -> {
                (owner as AdmobRewardedAd).loadCallback?.onClose()
            }
            5 -> {
                (owner as AdmobRewardedInterstitialAd).loadCallback?.onClose()
            }
            6 -> {
                val adapter = owner as InterstitialAdapter
                super.onAdDismissedFullScreenContent()
                adapter.adHandler.onAdClosed()
            }
            else -> {
                val adapter = owner as RewardedAdapter
                super.onAdDismissedFullScreenContent()
                adapter.adHandler.onAdClosed()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (type) {
            0 -> {
                val content = owner as AdCounter
                super.onAdFailedToShowFullScreenContent(error)
                // Listener and handler receivers get the code plus the whole toString() text of
                // the AdError, not only its message.
                content.listener.onAdFailedToShow(error.code, error.toString())
            }
            1 -> {
                val view = owner as NetDiskView
                super.onAdFailedToShowFullScreenContent(error)
                view.listener.onAdFailedToShow(error.code, error.toString())
            }
            2 -> {
                // The wrappers instead get an AdError2 built from message and code, so code 1 with
                // message "Ad was reused" arrives as AdError2("Ad was reused", 1).
                val message = error.message
                val code = error.code
                (owner as AdmobAppOpenAd).loadCallback?.onAdShowFailed(AdError2(message, code))
            }
            3 -> {
                val message = error.message
                val code = error.code
                (owner as AdmobInterstitialAd).loadCallback?.onAdShowFailed(AdError2(message, code))
            }
            4 -> {
                val message = error.message
                val code = error.code
                (owner as AdmobRewardedAd).loadCallback?.onAdShowFailed(AdError2(message, code))
            }
            5 -> {
                val message = error.message
                val code = error.code
                (owner as AdmobRewardedInterstitialAd).loadCallback?.onAdShowFailed(AdError2(message, code))
            }
            6 -> {
                val adapter = owner as InterstitialAdapter
                super.onAdFailedToShowFullScreenContent(error)
                adapter.adHandler.onAdFailedToShow(error.code, error.toString())
            }
            else -> {
                val adapter = owner as RewardedAdapter
                super.onAdFailedToShowFullScreenContent(error)
                adapter.adHandler.onAdFailedToShow(error.code, error.toString())
            }
        }
    }

    override fun onAdImpression() {
        // Impressions keep the same callback name on every receiver; only the route differs by
        // type.
        when (type) {
            0 -> {
                val content = owner as AdCounter
                super.onAdImpression()
                content.listener.onAdImpression()
            }
            1 -> {
                val view = owner as NetDiskView
                super.onAdImpression()
                view.listener.onAdImpression()
            }
            2 -> {
                (owner as AdmobAppOpenAd).loadCallback?.onAdImpression()
            }
            3 -> {
                (owner as AdmobInterstitialAd).loadCallback?.onAdImpression()
            }
            4 -> {
                (owner as AdmobRewardedAd).loadCallback?.onAdImpression()
            }
            5 -> {
                (owner as AdmobRewardedInterstitialAd).loadCallback?.onAdImpression()
            }
            6 -> {
                val adapter = owner as InterstitialAdapter
                super.onAdImpression()
                adapter.adHandler.onAdImpression()
            }
            else -> {
                val adapter = owner as RewardedAdapter
                super.onAdImpression()
                adapter.adHandler.onAdImpression()
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        // Showing maps to onAdOpened for listeners and handlers and to onAdShown for the wrappers,
        // mirroring how dismissal splits into onAdClosed and onClose.
        when (type) {
            0 -> {
                val content = owner as AdCounter
                super.onAdShowedFullScreenContent()
                content.listener.onAdOpened()
            }
            1 -> {
                val view = owner as NetDiskView
                super.onAdShowedFullScreenContent()
                view.listener.onAdOpened()
            }
            2 -> {
                (owner as AdmobAppOpenAd).loadCallback?.onAdShown()
            }
            3 -> {
                (owner as AdmobInterstitialAd).loadCallback?.onAdShown()
            }
            4 -> {
                (owner as AdmobRewardedAd).loadCallback?.onAdShown()
            }
            5 -> {
                (owner as AdmobRewardedInterstitialAd).loadCallback?.onAdShown()
            }
            6 -> {
                val adapter = owner as InterstitialAdapter
                super.onAdShowedFullScreenContent()
                adapter.adHandler.onAdOpened()
            }
            else -> {
                val adapter = owner as RewardedAdapter
                super.onAdShowedFullScreenContent()
                adapter.adHandler.onAdOpened()
            }
        }
    }
}
