/*
 * MediaPlayer video size listener that forwards the player and the new width and height to a
 * handler: L8.c when kind is 0, V6.a otherwise. The stored View must be the L8 or V6 that matches
 * the kind, or the cast throws.
 */
package app.dispatch3;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.L8;
import com.inmobi.media.V6;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final View view;

    public VideoSizeListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        switch (this.kind) {
            case 0:
                L8.c((L8) this.view, mediaPlayer, width, height);
                return;
            default:
                V6.a((V6) this.view, mediaPlayer, width, height);
                return;
        }
    }
}
