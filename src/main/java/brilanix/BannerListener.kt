package brilanix

import adunit.AdError2

/** Hears one banner request of a loader: the banner loaded, failed to load, or was clicked. */
interface BannerListener {
    fun onLoaded(ad: BrilaNixAd)

    fun onFailed(error: AdError2)

    fun onClick()
}
