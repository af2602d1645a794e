package app.download.ui;

import android.widget.FrameLayout;

/**
 * A page of the downloads screen (the downloading tab and the downloaded tab): its view, built on
 * first use, and the screen's resume and pause, which a page with nothing to refresh ignores.
 */
public interface PageView {
    FrameLayout getView();

    default void onResume() {
    }

    default void onPause() {
    }
}
