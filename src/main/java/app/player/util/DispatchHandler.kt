package app.player.util

import app.ads.AdConfigManager
import app.ads.AdManager
import app.dispatch.PlayerControl
import app.player2.VideoPlayer
import com.quadevik.player.app.act.LpReportActivity
import functions.Condition
import functions.EventConsumer

/**
 * Handlers of background results by kind: 8 ends a failed load of a channel's next page of recent
 * uploads (the next scroll to the end asks it again); 10 ends a failed report submission (the form can be
 * sent again); 13 hears that a player (target, a VideoPlayer) is prepared, marks it so and starts the engine
 * when playback was asked for; 20 lets an ad-config poll tick through once open ads are on and the ad config is
 * loaded.
 */
class DispatchHandler(@JvmField val target: Any?, private val kind: Int) : EventConsumer, Condition {

    override fun accept(value: Any) {
        when (kind) {
            8 -> {
                value as Throwable
                (target as com.facebook.ChannelUploadsPaging).isLoading = false
            }
            10 -> {
                value as Throwable
                (target as LpReportActivity).submitting = false
            }
            13 -> {
                val player = target as VideoPlayer
                player.prepared = true
                if (player.started || player.ijkPlaying) (value as PlayerControl).start()
            }
        }
    }

    override fun test(value: Any?): Boolean = when (kind) {
        20 -> AdManager.openAdsFlag && AdConfigManager.config != null
        else -> false
    }
}
