// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): the listener of a native ad's
// media view, as the real API declares it.
package com.facebook.ads;

public interface MediaViewListener {
    void onPlay(MediaView mediaView);

    void onVolumeChange(MediaView mediaView, float volume);

    void onPause(MediaView mediaView);

    void onComplete(MediaView mediaView);

    void onEnterFullscreen(MediaView mediaView);

    void onExitFullscreen(MediaView mediaView);

    void onFullscreenBackground(MediaView mediaView);

    void onFullscreenForeground(MediaView mediaView);
}
