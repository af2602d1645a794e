/*
 * Lambda that performs one of four home-screen actions on a HomeState, chosen by kind. It returns
 * Unit for every kind except 0, which builds a RewardedAdListener. Kind 1 drives the user-started
 * rewarded ad: it checks connectivity and shows a non-cancelable loading dialog. It then shows a
 * ready ad, waits on one still loading, or starts a new load, and the 5000 ms timeout is
 * rescheduled on each wait.
 */
package app.feed.cards

import app.ads.AdConfigManager
import android.net.ConnectivityManager
import android.widget.TextView
import app.dialog.GravityDialog
import app.deeplink.formatFileSize
import io.bidmachine.u3724_2
import app.ads.interstitial2.AdState

class RewardedAdShower(val owner: HomeState, val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> return RewardedAdListener(owner.activity)
            1 -> {
                val activity = owner.activity
                // Any exception from the connectivity lookup counts as no network, and so does a
                // null active network.
                val hasNetwork = try {
                    val cm = activity.getSystemService("connectivity") as ConnectivityManager
                    cm.activeNetworkInfo?.isAvailable ?: false
                } catch (_: Exception) {
                    false
                }
                if (!hasNetwork) {
                    com.facebook.appevents.u30ac_2.`Å`("initiative_RV_fail", "\u65e0\u7f51\u7edc")
                    com.bumptech.glide.u36de_2.`䃮`(2131952190)
                } else {
                    // The dialog is created once and cached on the owner, then shown again on
                    // later taps.
                    var dialog = owner.loadingDialog
                    if (dialog == null) {
                        dialog = GravityDialog(activity, true)
                        dialog.show()
                        owner.loadingDialog = dialog
                    } else {
                        dialog.show()
                    }
                    dialog?.run { setCancelable(false); setCanceledOnTouchOutside(false) }

                    val ad = owner.presenterLazy.value
                    val existing = ad.pendingAd
                    val cancelTask = ad.timeoutTask
                    val mainHandler = ad.handler
                    val ctx = ad.activity

                    // There are three cases. A ready ad is shown at once; an ad still loading only
                    // restarts the wait timer. No ad, or one that is neither loading nor ready,
                    // starts a fresh request.
                    if (existing != null && (existing.loading || existing.isReady())) {
                        if (existing.isReady()) {
                            ad.pendingAd = null
                            // The callback receives true before show, and pendingAd is cleared so
                            // that the next tap requests a new ad.
                            ad.resultCallback?.invoke(true)
                            existing.show(ctx)
                            com.facebook.appevents.u30ac_2.`Å`("ad_show_placement_and", "initiative_RV")
                        } else {
                            ad.awaitingShow = true
                            // Removing the callback first keeps a single pending timeout, which
                            // fires 5000 ms after the latest tap.
                            mainHandler.removeCallbacks(cancelTask)
                            mainHandler.postDelayed(cancelTask, 5000L)
                        }
                    } else {
                        ad.awaitingShow = true
                        mainHandler.removeCallbacks(cancelTask)
                        mainHandler.postDelayed(cancelTask, 5000L)
                        val list = AdConfigManager.getAds("rewardHome", "setting",
                            com.ironsource.mediationsdk.ua27_2(26))
                        val newAd = if (list != null && !list.isEmpty()) {
                            val copy = ArrayList(list)
                            // The ads are copied and sorted ascending by level, so levels 3, 1, 2
                            // are passed as 1, 2, 3; a single entry is not sorted.
                            if (copy.size > 1) {
                                copy.sortWith(compareBy { it.level })
                            }
                            val loader = AdState()
                            loader.preload = false
                            loader.listener = ad
                            com.facebook.appevents.u30ac_2.`Å`("ad_req_placement_and", "initiative_RV")
                            loader.load(ctx, copy)
                            loader
                        } else null
                        // With no configured ads, pendingAd becomes null while the wait flag and
                        // the timeout stay set.
                        ad.pendingAd = newAd
                    }

                    com.facebook.appevents.u30ac_2.`Å`("ad_need_show_and", "initiative_RV")
                }
            }
            2 -> {
                // Resets the timestamp and shows the zero size formatted with "#", then starts a
                // background thread for the activity.
                owner.timestamp = 0L
                (owner.binding.countText as TextView).text = formatFileSize(0L, "#")
                val activity = owner.activity
                Thread(u3724_2(activity, 1)).start()
            }
            else -> {
                // Any other kind posts a runnable to the activity's handler after 1000 ms.
                owner.activity.getHandler().postDelayed(com.applovin.impl.sdk.u34a1_2(24), 1000L)
            }
        }
        return Unit
    }
}
