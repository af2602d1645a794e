/*
 * Routes a player error to a PlayFailHandler, which shows it using the first error code. The type
 * picks a branch, but both branches behave the same.
 */
package app.dispatch;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import app.player2.PlayFailHandler;

public final class PlayerErrorListener implements IMediaPlayer.OnErrorListener {
    public final int type;
    public final PlayFailHandler handler;

    public PlayerErrorListener(PlayFailHandler playFailHandler, PlayerControl playerControl, int i) {
        this.type = i;
        this.handler = playFailHandler;
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener
    public final boolean onError(IMediaPlayer iMediaPlayer, int i, int i2) {
        switch (this.type) {
            case 0:
                PlayFailHandler playFailHandler = this.handler;
                // Without a handler it returns false, telling the player the error was not
                // handled. With a handler it returns true after showPlayError.
                if (playFailHandler == null) {
                    return false;
                }
                // Only the first error code reaches the handler.
                playFailHandler.showPlayError(i);
                return true;
            default:
                PlayFailHandler playFailHandler2 = this.handler;
                if (playFailHandler2 == null) {
                    return false;
                }
                playFailHandler2.showPlayError(i);
                return true;
        }
    }
}
