/*
 * Declares the player operations the rest of the app drives: start, pause, stop, seek, release,
 * prepareAsync and volume. It also declares queries for position, duration, video size and play
 * state, plus setters that attach the data source, surface, renderer, track selector and the size,
 * completion and error handlers.
 */
package app.dispatch;

import android.net.Uri;
import android.view.Surface;

import com.quadevik.player.pcore.LpVideoPlayActivity;

import java.io.IOException;

import app.player.adapter.DispatchDelegate;
import app.player.util.DispatchHandler;

import app.player2.PlayFailHandler;
import app.player2.VideoSizeHandler;

public interface PlayerControl {
    long getCurrentPosition();

    long getDuration();

    int getVideoHeight();

    int getVideoWidth();

    boolean isPlaying();

    void pause();

    void prepareAsync();

    void release();

    void seekTo(long j);

    void setSurface(Surface surface);

    void start();

    void stop();

    void setVolume(float f);

    void setPlayerListener(VideoSizeHandler videoSizeHandler);

    void attachListener(VideoSizeHandler videoSizeHandler);

    void setTrackSelector(DispatchHandler eventDispatcherV1Adapter);

    /**
     * Can fail with IOException, so callers must handle a source that cannot be opened.
     */
    void setDataSource(LpVideoPlayActivity lpVideoPlayActivity, Uri uri) throws IOException;

    void setCompletionCallback(TaggedDispatcher taggedDispatcher);

    void setLooping(boolean z);

    void setRenderer(DispatchDelegate adapterDispatcherListener);

    void setErrorHandler(PlayFailHandler playFailHandler);
}
