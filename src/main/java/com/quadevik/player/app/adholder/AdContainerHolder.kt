package com.quadevik.player.app.adholder

import android.view.View
import app.ads.AdManager
import app.player2.AnalyticsParams
import com.quadevik.player.app.bookmarks2.AdContainerBinding

/**
 * The player's ad box: [show] puts the ready banner or native ad of a placement into its card and
 * shows the box; a tap on the layer around the card closes it.
 */
class AdContainerHolder(@JvmField val binding: AdContainerBinding) {

    init {
        binding.adClickLayer.setOnClickListener { hide() }
    }

    /** False, with the box hidden, when the placement has no ad ready. */
    fun show(placement: String, params: AnalyticsParams): Boolean {
        binding.cardAd.removeAllViews()
        val shown = AdManager.showBannerInContainer(binding.cardAd, placement, params)
        binding.root.visibility = if (shown) View.VISIBLE else View.GONE
        return shown
    }

    fun hide() {
        binding.cardAd.removeAllViews()
        binding.root.visibility = View.GONE
    }
}
