/*
 * Hands a player's new video size to a VideoSizeHandler. The type picks a branch but both do the
 * same, and a null handler drops the event.
 */
package app.dispatch;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import app.player2.VideoSizeHandler;

public final class PlayerVideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {
    public final int type;
    public final VideoSizeHandler handler;

    public PlayerVideoSizeListener(VideoSizeHandler videoSizeHandler, PlayerControl playerControl, int i) {
        this.type = i;
        this.handler = videoSizeHandler;
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i2, int i3, int i4) {
        VideoSizeHandler videoSizeHandler;
        switch (this.type) {
            case 0:
                videoSizeHandler = this.handler;
                if (videoSizeHandler != null) {
                    // Only the first two numbers, width and height in this listener's callback,
                    // are forwarded; the other two are dropped.
                    videoSizeHandler.onVideoSizeChanged(i, i2);
                    return;
                }
                return;
            default:
                videoSizeHandler = this.handler;
                if (videoSizeHandler != null) {
                    videoSizeHandler.onVideoSizeChanged(i, i2);
                    return;
                }
                return;
        }
    }
}
