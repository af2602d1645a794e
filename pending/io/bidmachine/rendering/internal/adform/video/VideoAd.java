/*
 * Plays a video ad and reports its playback to the ad callback, the event dispatcher and an
 * optional measurer. Loading picks a player key, posts work to the UI thread and fetches the media
 * through the repository. The resulting URI is set on the player and prepared, again on the UI
 * thread. Control calls are posted as VideoAdAction codes that reach the private player methods
 * through the static entry points, and each of those methods acts only when player is not null.
 * Player events come back through VideoPlayerListener into the measurer, dispatcher and callback.
 */
package io.bidmachine.rendering.internal.adform.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.media3.exoplayer.uda8_2;
import io.bidmachine.rendering.internal.Logger;
import io.bidmachine.rendering.internal.PlaybackControl;
import io.bidmachine.rendering.internal.adform.AdElement;
import io.bidmachine.rendering.internal.adform.AdElementCallback;
import io.bidmachine.rendering.internal.adform.html.DelegatingAction;
import io.bidmachine.rendering.internal.adform.video.player.PlayerEventListener;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayerFactory;
import io.bidmachine.rendering.internal.event.AdEventDispatcher;
import io.bidmachine.rendering.internal.repository.MediaCallback;
import io.bidmachine.rendering.internal.repository.MediaRepository;
import io.bidmachine.rendering.measurer.VideoMeasurer;
import io.bidmachine.rendering.model.AdElementParams;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.MediaSource;
import io.bidmachine.rendering.utils.UiUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoAd extends AdElement implements PlaybackControl {

    /**
     * May be null, and every use is guarded, so measurement is optional.
     */
    private final VideoMeasurer measurer;

    /**
     * Assigned on the UI thread by createPlayer and cleared by releasePlayer. It is null until the
     * factory call succeeds and again after release.
     */
    @Nullable
    VideoPlayer player;

    public VideoAd(@NonNull Context context,
                   @NonNull MediaRepository repository,
                   @NonNull AdElementParams params,
                   @NonNull AdElementCallback adElementContainer,
                   @NonNull AdEventDispatcher adEventDispatcher,
                   @Nullable VideoMeasurer measurer) {
        super(context, repository, params, adElementContainer, adEventDispatcher);
        this.measurer = measurer;
    }

    // Static entry points used by the actions posted to the UI thread.
    public static void releasePlayerAction(VideoAd videoAd) {
        videoAd.releasePlayer();
    }

    public static void notifyViewAddedAction(VideoAd videoAd, ViewGroup container) {
        videoAd.notifyViewAddedToContainer(container);
    }

    public static void resumePlayerAction(VideoAd videoAd) {
        videoAd.resumePlayer();
    }

    public static void createPlayerAction(VideoAd videoAd, String playerKey) {
        videoAd.createPlayer(playerKey);
    }

    public static void pausePlayerAction(VideoAd videoAd) {
        videoAd.pausePlayer();
    }

    public static void finishPlaybackAction(VideoAd videoAd) {
        videoAd.finishPlayback();
    }

    public static void triggerReplayAction(VideoAd videoAd) {
        videoAd.triggerReplay();
    }

    public static void startPlayerAction(VideoAd videoAd) {
        videoAd.startPlayer();
    }

    @Override
    public void load() {
        String videoUrl = getParams().getSource();
        // An empty source is reported as a load failure through onLoadFailed, and nothing is
        // posted or fetched.
        if (TextUtils.isEmpty(videoUrl)) {
            reportError(new Error("Source is null or empty"));
            return;
        }
        MediaSource mediaSource = MediaSource.fromUrl(videoUrl);
        // Streamed sources always use the key "exo". Any other delivery type takes the "player"
        // custom parameter, which may be absent.
        String playerKey = mediaSource.getDeliveryType() == MediaSource.DeliveryType.STREAM
                ? "exo"
                : getParams().getCustomParam("player");
        // The repository load below starts without waiting for this posted action. If the URI
        // arrives while player is still null, prepareMedia skips the player.
        UiUtils.onUiThread(new uda8_2(22, this, playerKey));
        getRepository().loadVideo(getContext(), mediaSource, new VideoMediaSourceCallback());
    }

    @Override
    public void onAddedToContainer(@NonNull ViewGroup container) {
        UiUtils.onUiThread(new DelegatingAction(1, this, container));
    }

    @Override
    public void show() {
        // Showing posts the same code 3 resume action as resume().
        resume();
    }

    @Override
    public void finish() {
        // Code 6 falls into the default branch of VideoAdAction, which calls finishPlayback.
        UiUtils.onUiThread(new VideoAdAction(this, 6));
    }

    @Override
    public void replay() {
        // Code 2 maps to triggerReplay.
        UiUtils.onUiThread(new VideoAdAction(this, 2));
    }

    @Nullable
    @Override
    public View getView() {
        // Returns null until a player exists and again after release, so the container must cope
        // with a missing view.
        return player != null ? player.getView() : null;
    }

    /**
     * Load-stage failures go to onLoadFailed, while notifyFailure uses onShowFailed. Both tell the
     * measurer first.
     */
    private void reportError(Error error) {
        if (measurer != null) {
            measurer.onError(error);
        }
        getCallback().onLoadFailed(this, error);
    }

    /**
     * Runs on the UI thread. Each player gets a new VideoPlayerListener, so the completion guard
     * starts fresh for every player. Any Throwable from the factory, listener setup or measurer
     * notification is logged and reported as a load failure.
     */
    private void createPlayer(String playerKey) {
        try {
            player = VideoPlayerFactory.create(getContext(), playerKey);
            player.setListener(new VideoPlayerListener());
            if (measurer != null) {
                measurer.onViewCreated(player.getView());
            }
        } catch (Throwable t) {
            Logger.log(t);
            reportError(Error.create(t));
        }
    }

    /**
     * Forwards to the measurer only when both the measurer and a player exist. Otherwise the
     * container event is dropped.
     */
    private void notifyViewAddedToContainer(@NonNull ViewGroup container) {
        if (measurer != null && player != null) {
            measurer.onViewAddedToContainer(player.getView(), container);
        }
    }

    private void notifyFailure(@NonNull Error error) {
        if (measurer != null) {
            measurer.onError(error);
        }
        getCallback().onShowFailed(this, error);
    }

    private void startPlayer() {
        if (player != null) {
            player.play();
        }
    }

    private void resumePlayer() {
        if (player != null) {
            player.resume();
        }
    }

    private void finishPlayback() {
        if (player != null) {
            player.finish();
        }
    }

    /**
     * Clearing player makes later posted actions, which all check for null, do nothing, and makes
     * getView return null.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void triggerReplay() {
        if (player != null) {
            player.replay();
        }
    }

    private void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void start() {
        // Code 0 maps to startPlayer.
        UiUtils.onUiThread(new VideoAdAction(this, 0));
    }

    @Override
    public void pause() {
        // Code 4 maps to pausePlayer.
        UiUtils.onUiThread(new VideoAdAction(this, 4));
    }

    @Override
    public void resume() {
        // Code 3 maps to resumePlayer.
        UiUtils.onUiThread(new VideoAdAction(this, 3));
    }

    @Override
    public void onClicked() {
        // The base click handling runs before the measurer is told.
        super.onClicked();
        if (measurer != null) {
            measurer.onClicked();
        }
    }

    @Override
    public void destroy() {
        if (measurer != null) {
            // With a measurer, release is handed to it as action code 1. When that action runs, it
            // calls releaseOnUiThread, which posts code 5 to release the player. Without a
            // measurer, the release is posted directly.
            measurer.destroy(new VideoAdAction(this, 1));
        } else {
            releaseOnUiThread();
        }
    }

    public void releaseOnUiThread() {
        UiUtils.onUiThread(new VideoAdAction(this, 5));
    }

    public class VideoMediaSourceCallback implements MediaCallback<Uri> {

        public static void prepareMediaAction(VideoMediaSourceCallback callback, Uri uri) {
            callback.prepareMedia(uri);
        }

        /**
         * Does nothing while player is null. A failure in setSource or prepare is reported as a
         * load failure.
         */
        private void prepareMedia(Uri uri) {
            try {
                if (player != null) {
                    player.setSource(uri);
                    player.prepare();
                }
            } catch (Throwable t) {
                Logger.log(t);
                reportError(Error.create(t));
            }
        }

        public void scheduleMediaPrepare(final Uri uri) {
            UiUtils.onUiThread(new uda8_2(23, this, uri));
        }

        @Override
        public void onSuccess(@NonNull Uri uri) {
            // The URI is not applied here; it is handed to the UI thread through
            // scheduleMediaPrepare.
            scheduleMediaPrepare(uri);
        }

        @Override
        public void onError(@NonNull Error error) {
            reportError(error);
        }
    }

    public class VideoPlayerListener implements PlayerEventListener {

        /**
         * Lets completion fire at most once for this listener, even when onPlaybackError calls
         * onCompleted after the player has already completed, or the other way round.
         */
        private final AtomicBoolean completed = new AtomicBoolean(false);

        @Override
        public void onMuteChanged(@NonNull VideoPlayer player, boolean muted) {
            AdEventDispatcher adEventDispatcher = getEventDispatcher();
            if (muted) {
                adEventDispatcher.onMute();
            } else {
                adEventDispatcher.onUnmute();
            }
        }

        @Override
        public void onResumed(@NonNull VideoPlayer player) {
            // Runs on every resume, so onShown reaches the measurer and callback each time, not
            // only on the first.
            notifyShown();
            if (measurer != null) {
                measurer.onMediaResumed();
            }
            getEventDispatcher().onResume();
        }

        @Override
        public void onVolumeChanged(@NonNull VideoPlayer player, float volume) {
            if (measurer != null) {
                measurer.onMediaVolumeChanged(volume);
            }
        }

        @Override
        public void onPaused(@NonNull VideoPlayer player) {
            if (measurer != null) {
                measurer.onMediaPaused();
            }
            getEventDispatcher().onPause();
        }

        @Override
        public void onSkipped(@NonNull VideoPlayer player) {
            if (measurer != null) {
                measurer.onMediaSkipped();
            }
            getEventDispatcher().onSkip();
        }

        @Override
        public void onThirdQuartile(@NonNull VideoPlayer player) {
            if (measurer != null) {
                measurer.onMediaThirdQuartile();
            }
            getEventDispatcher().onThirdQuartile();
        }

        @Override
        public void onReady(@NonNull VideoPlayer player) {
            if (measurer != null) {
                measurer.onViewReady(player.getView());
            }
            // Load success is reported only once the player signals it is ready, unlike the image
            // and progress elements, which report ready inside load.
            getCallback().onReady(VideoAd.this);
        }

        @Override
        public void onStarted(@NonNull VideoPlayer player) {
            if (measurer != null) {
                measurer.onMediaStarted(player.getDuration(), player.getVolume());
            }
            getEventDispatcher().onStart();
        }

        @Override
        public void onMidpoint(@NonNull VideoPlayer player) {
            if (measurer != null) {
                measurer.onMediaMidpoint();
            }
            getEventDispatcher().onMidpoint();
        }

        @Override
        public void onCompleted(@NonNull VideoPlayer player) {
            // Only the first call passes the compareAndSet. For example, a playback error after
            // natural completion sends no second onComplete.
            if (!completed.compareAndSet(false, true)) {
                return;
            }
            if (measurer != null) {
                measurer.onMediaCompleted();
            }
            getEventDispatcher().onComplete();
        }

        @Override
        public void onLoadError(@NonNull VideoPlayer player, @NonNull Error error) {
            reportError(error);
        }

        @Override
        public void onPlaybackError(@NonNull VideoPlayer player, @NonNull Error error) {
            // A playback error counts as a show failure and is then treated as completion, so the
            // completion events still fire once.
            notifyFailure(error);
            onCompleted(player);
        }

        @Override
        public void onProgress(@NonNull VideoPlayer player, long position) {
            // Duration is read from the player on every tick and passed before position.
            getEventDispatcher().onProgress(player.getDuration(), position);
        }

        public void notifyShown() {
            if (measurer != null) {
                measurer.onShown();
            }
            getCallback().onShown(VideoAd.this);
        }

        @Override
        public void onFirstQuartile(@NonNull VideoPlayer player) {
            if (measurer != null) {
                measurer.onMediaFirstQuartile();
            }
            getEventDispatcher().onFirstQuartile();
        }
    }
}
