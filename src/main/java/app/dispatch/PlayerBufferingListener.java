/*
 * Forwards a player's buffering updates to the seek bar of the handler's activity, where the
 * reported value becomes the bar's secondary progress. The type given at construction picks a
 * branch, but every branch does the same thing.
 */
package app.dispatch;

import com.quadevik.player.pcore.LpVideoPlayActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import app.player2.VideoSizeHandler;

public final class PlayerBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {
    public final int type;
    public final VideoSizeHandler handler;

    public PlayerBufferingListener(VideoSizeHandler videoSizeHandler, PlayerControl playerControl, int i) {
        this.type = i;
        this.handler = videoSizeHandler;
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnBufferingUpdateListener
    public final void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        VideoSizeHandler videoSizeHandler;
        switch (this.type) {
            case 0:
                videoSizeHandler = this.handler;
                // With a null handler the update is dropped without error.
                if (videoSizeHandler != null) {
                    LpVideoPlayActivity lpVideoPlayActivity = videoSizeHandler.activity;
                    int i2 = LpVideoPlayActivity.defaultSeekIndex;
                    // The value i is passed on unchanged, so the bar uses the player's buffered
                    // percentage as its secondary progress.
                    lpVideoPlayActivity.getPlayerControls().getBinding().getSeekBar().setSecondaryProgress(i);
                    return;
                }
                return;
            default:
                videoSizeHandler = this.handler;
                if (videoSizeHandler != null) {
                    LpVideoPlayActivity lpVideoPlayActivity2 = videoSizeHandler.activity;
                    int i3 = LpVideoPlayActivity.defaultSeekIndex;
                    lpVideoPlayActivity2.getPlayerControls().getBinding().getSeekBar().setSecondaryProgress(i);
                    return;
                }
                return;
        }
    }
}
