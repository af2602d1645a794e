/*
 * On a change event with variant 0, discards every cached single ad and requests fresh play-end
 * and download ads for the landing page. Other variants do nothing.
 */
package app.ads

import app.account.ChangeListener

class ResetHandler(val variant: Int) : ChangeListener {
    override fun onChanged(event: Any?) {
        when (variant) {
            0 -> {
                AdCache.singleAdCache.values.forEach {
                    it.state.apply {
                        this.reset = true
                        this.loadedAd = null
                        this.listener = null
                    }
                }
                AdCache.singleAdCache.clear()
                AdManager.loadPlayEnd("landpage_play")
                AdManager.loadDownloadAd("landpage_download")
            }
        }
    }
}
