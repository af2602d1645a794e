/*
 * Puts the play screen into its failure state: it releases the player, then collapses and hides
 * the hint panel (8 is View.GONE). It cancels the panel's visibility listener and its pending hide
 * task so neither fires afterwards, shows the player controls, and passes the error code on as a
 * string.
 */
package app.player2

import com.quadevik.player.pcore.LpVideoPlayActivity

class PlayFailHandler(val activity: LpVideoPlayActivity) {

    fun showPlayError(errorCode: Int) {
        activity.releasePlayer()
        val panel = activity.getHintPanel()
        panel.isExpanded = false
        panel.binding.root.setVisibility(8)
        panel.visibilityListener?.cancel()
        panel.handler.removeCallbacks(panel.hideTask)
        activity.getPlayerControls().show(true)
        com.bumptech.glide.u36de_2.ጽ(2131952206)
        com.facebook.appevents.u30ac_2.Å("play_fail_and", errorCode.toString())
    }
}
