/*
 * Lets a caller attach a one-shot action to an ad's close while another listener is still
 * informed. With a null delegate, every callback becomes a no-op except the close action.
 */
package app.ads

import adload.LoadedAd
import adunit.AdError2
import adunit.AdRequest2
import androidx.activity.u36de_2
import app.adapters.CursorUtil

/**
 * 把所有广告回调原样转发给 delegate；
 * onClose 时额外执行一次 closeAction，随后清空。
 */
class ForwardingAdListener(
    val delegate: CursorUtil?
) : CursorUtil() {

    /**
     * Set before the ad closes. It runs after the delegate's onClose and is then cleared, so a
     * repeated close does not run it again.
     */
    var closeAction: u36de_2? = null

    override fun onClose() {
        delegate?.onClose()
        closeAction?.invoke()
        closeAction = null
    }

    override fun onAdLoaded(ad: LoadedAd, au: AdRequest2) {
        delegate?.onAdLoaded(ad, au)
    }

    override fun onAdClicked() {
        delegate?.onAdClicked()
    }

    override fun onAdImpression() {
        delegate?.onAdImpression()
    }

    override fun onAdShown() {
        delegate?.onAdShown()
    }

    override fun onAdShowFailed(error: AdError2) {
        delegate?.onAdShowFailed(error)
    }

    override fun onAdLoadFailed(error: AdError2, au: AdRequest2) {
        delegate?.onAdLoadFailed(error, au)
    }
}
