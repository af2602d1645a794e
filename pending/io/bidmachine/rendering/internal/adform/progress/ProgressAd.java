/*
 * Wraps a progress bar view as an ad element. There is nothing to fetch, so it reports ready as
 * soon as load is called. Each progress update it receives as a ProgressListener goes straight to
 * the view with its current position, maximum and playback speed.
 */
package io.bidmachine.rendering.internal.adform.progress;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.internal.ProgressListener;
import io.bidmachine.rendering.internal.adform.AdElement;
import io.bidmachine.rendering.internal.adform.AdElementCallback;
import io.bidmachine.rendering.internal.event.AdEventDispatcher;
import io.bidmachine.rendering.internal.repository.MediaRepository;
import io.bidmachine.rendering.internal.view.ProgressView;
import io.bidmachine.rendering.model.AdElementParams;

public class ProgressAd extends AdElement implements ProgressListener {

    @NonNull
    private final ProgressView progressView;

    public ProgressAd(@NonNull Context context,
                      @NonNull MediaRepository repository,
                      @NonNull AdElementParams params,
                      @NonNull AdElementCallback adElementContainer,
                      @NonNull AdEventDispatcher adEventDispatcher) {
        super(context, repository, params, adElementContainer, adEventDispatcher);
        progressView = new ProgressView(context);
    }

    @Override
    public void load() {
        getCallback().onReady(this);
    }

    @NonNull
    @Override
    public View getView() {
        return progressView;
    }

    @Override
    public void onProgressChanged(long current, long max, float playbackSpeed) {
        // Values reach the view unchanged, and nothing here keeps current within 0 to max.
        progressView.setProgress(current, max, playbackSpeed);
    }
}
