/*
 * Carries one video control request for a VideoAd as an integer code and runs it from onRun. The
 * codes are 0 start, 1 post a release, 2 replay, 3 resume, 4 pause and 5 release, and any other
 * value finishes playback.
 */
package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.SafeRunnable;

public final class VideoAdAction implements SafeRunnable {

    public final VideoAd owner;
    public final int action;

    public VideoAdAction(VideoAd videoAd, int i) {
        this.action = i;
        this.owner = videoAd;
    }

    @Override // io.bidmachine.rendering.internal.SafeRunnable
    public final void onRun() {
        switch (this.action) {
            case 0:
                VideoAd.startPlayerAction(this.owner);
                return;
            case 1:
                // Code 1 does not release directly. It posts a new code 5 action, so the release
                // happens in a later UI-thread pass.
                this.owner.releaseOnUiThread();
                return;
            case 2:
                VideoAd.triggerReplayAction(this.owner);
                return;
            case 3:
                VideoAd.resumePlayerAction(this.owner);
                return;
            case 4:
                VideoAd.pausePlayerAction(this.owner);
                return;
            case 5:
                VideoAd.releasePlayerAction(this.owner);
                return;
            default:
                VideoAd.finishPlaybackAction(this.owner);
                return;
        }
    }
}
