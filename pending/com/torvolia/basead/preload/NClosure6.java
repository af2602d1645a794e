/*
 * Turns one template zip download into a single final Preloader outcome. The constructor schedules
 * a TimeoutCallback at once, so the time limit counts from construction. On success it either
 * finishes directly or posts a TemplatePreloadRunnable whose TemplateLoadCallback reports back
 * through the static helpers. Whichever of success, failure or timeout reaches finish first
 * cancels the timer, tracks the result and sets the Preloader state, and any later call is
 * ignored.
 */
package com.torvolia.basead.preload;

import android.text.TextUtils;

import com.torvolia.basead.entity.AdError2;
import com.torvolia.basead.entity.ErrorBuilder;
import com.torvolia.core.common.res.zip.ZipLoader;
import com.torvolia.core.common.sdk.SdkHolder;
import com.torvolia.core.common.timer.DelayedTask;
import com.torvolia.core.common.timer.TaskScheduler;
import com.torvolia.core.common.track.EventTracker;

final class NClosure6 implements ZipLoader.Listener {
    final Preloader preloader;
    final long timeoutDelay;
    final long requestStart;
    final boolean allowFallback;

    /**
     * Set only in finish; volatile so that a write made on one thread is seen by callbacks
     * arriving on another.
     */
    private volatile boolean finished;

    private DelayedTask timeoutCallback;

    public NClosure6(Preloader preloader, long timeoutDelay, long requestStart, boolean allowFallback) {
        this.preloader = preloader;
        this.timeoutDelay = timeoutDelay;
        this.requestStart = requestStart;
        this.allowFallback = allowFallback;
        this.finished = false;
        DelayedTask timeoutCallback = new TimeoutCallback(this);
        this.timeoutCallback = timeoutCallback;
        TaskScheduler.getInstance().schedule(timeoutCallback, timeoutDelay, false);
    }

    private void cancelTimeout() {
        TaskScheduler.getInstance().cancel(this.timeoutCallback);
    }

    public static void failWith(NClosure6 callback, AdError2 error, int code, String message, long loadTime) {
        callback.failWith(error, code, message, loadTime);
    }

    public static void completeWithMessage(NClosure6 callback, String key, long loadTime) {
        callback.completeWithMessage(true, key, loadTime);
    }

    private void startTimeout() {
        TaskScheduler.getInstance().schedule(timeoutCallback, this.timeoutDelay, false);
    }

    @Override
    public final void onSuccess(String key, String path, long loadTime) {
        // Only a non-empty key equal to the offer's package name is handled, and any other result
        // is dropped without finishing.
        if (!TextUtils.isEmpty(key) && TextUtils.equals(this.preloader.adInfo.getPackageNameOfOffer(), key)) {
            // With any preload type other than 1, the unzipped template is enough and the load
            // finishes now. Type 1 also loads the template view on the main thread, under the
            // type-3 cache key.
            if (this.preloader.requestParams.getPreloadType() != 1) {
                completeWithMessage(false, null, loadTime);
            } else {
                SdkHolder.getInstance().runOnMainThread(new TemplatePreloadRunnable(this, WebViewCache.buildCacheKey(null, this.preloader.adInfo, 3), path, loadTime));
            }
        }
    }

    private void completeWithMessage(boolean success, String key, long loadTime) {
        // a template view that finished loading after the timeout is no longer needed
        if (this.finished && success && !TextUtils.isEmpty(key)) {
            WebViewCache.releaseWebTemplateView(key);
        }
        finish(true, null, 0, "", loadTime);
    }

    private void failWith(AdError2 error, int code, String message, long loadTime) {
        finish(false, error, code, message, loadTime);
    }

    private void finish(boolean success, AdError2 error, int code, String message, long loadTime) {
        // Makes finish run once. For example, if the timeout fires at 5 s and the template loads
        // at 6 s, the second call returns here and tracks nothing.
        if (this.finished) {
            return;
        }
        this.finished = true;
        cancelTimeout();
        if (success) {
            EventTracker.trackTemplateSuccess(this.preloader.adInfo, this.preloader.requestInfo, System.currentTimeMillis() - this.requestStart, loadTime);
            Preloader.setStatus(this.preloader, 5);
        } else {
            EventTracker.trackTemplateResult(this.preloader.adInfo, this.preloader.requestInfo, false, System.currentTimeMillis() - this.requestStart, code, message, 0L);
            // When fallback is allowed, a failed template still leaves the Preloader at status 5,
            // the same as success; otherwise the error fails it.
            if (this.allowFallback) {
                Preloader.setStatus(this.preloader, 5);
            } else {
                Preloader.fail(this.preloader, error);
            }
        }
    }

    @Override
    public final void onFail(String key, int code, String message) {
        // Only failures for this offer's package count, and the loader's message goes into both
        // the built error and the tracked result.
        if (TextUtils.equals(this.preloader.adInfo.getPackageNameOfOffer(), key)) {
            failWith(ErrorBuilder.build("Adx template zip url load fail:", "Adx template zip url load fail:".concat(String.valueOf(message))), code, message, 0L);
        }
    }
}
