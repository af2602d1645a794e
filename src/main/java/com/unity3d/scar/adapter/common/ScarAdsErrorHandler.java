package com.unity3d.scar.adapter.common;

/**
 * The bundled Unity SCAR adapter's error handler (the app's own bundled class in this package): a
 * SCAR ad hands it the errors it cannot report through an ad callback.
 */
public interface ScarAdsErrorHandler {
    void handleError(ScarAdsError error);
}
