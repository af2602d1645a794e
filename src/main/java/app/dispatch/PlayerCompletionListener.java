/*
 * Passes a player's completion event straight to the TaggedDispatcher's onCompletion. The type
 * given at construction picks a branch, each branch makes the same call, and the player that fired
 * is not consulted.
 */
package app.dispatch;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class PlayerCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final int type;
    public final TaggedDispatcher listener;

    public PlayerCompletionListener(TaggedDispatcher taggedDispatcher, PlayerControl playerControl, int i) {
        this.type = i;
        this.listener = taggedDispatcher;
    }

    @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        switch (this.type) {
            case 0:
                this.listener.onCompletion();
                return;
            default:
                this.listener.onCompletion();
                return;
        }
    }
}
