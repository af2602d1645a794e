package com.unity3d.scar.adapter.common;

import adbase.DeviceIds;

/**
 * An error of the bundled Unity SCAR adapter (the app's own bundled class in this package): its
 * message and the ad unit it concerns.
 */
public final class ScarAdsError {
    public final String message;
    public final String adUnitId;

    public ScarAdsError(String message, String adUnitId) {
        this.message = message;
        this.adUnitId = adUnitId;
    }

    /** The error of a show asked for before the ad of [config] was loaded. */
    public static ScarAdsError adNotLoaded(DeviceIds config) {
        return new ScarAdsError("Cannot show ad that is not loaded for ad unit " + config.adUnitId, config.adUnitId);
    }
}
