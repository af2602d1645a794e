/*
 * Seeks an Exo-backed player and shows the position as a seek-bar percentage (30000 of 120000
 * gives 25); a null player or zero duration does nothing.
 */
package app.player2

class ProgressUpdater2(val ctr: OverlayController) {
    var dragging = false

    fun updateProgress(position: Long, player: VideoPlayer?, duration: Long) {
        if (player == null || duration == 0L) return
        if (player.isExo) {
            player.player.seekTo(position)
        }
        val progress = ((position * 100) / duration).toInt()
        ctr.binding.seekBar.setProgress(progress)
        ctr.updateTimeText(position, duration)
    }
}
