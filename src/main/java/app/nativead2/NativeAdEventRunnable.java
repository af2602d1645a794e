/*
 * Packages a native ad, its AdInfo and an integer event code so the dispatch can be posted and run
 * later. run reads the three final fields set by the constructor and hands the ad and info to one
 * of two static LevelPlayNativeAd methods.
 */
package app.nativead2;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

/**
 * Forwards a native ad event; event type 0 takes the first callback, any other the second.
 */
public final class NativeAdEventRunnable implements Runnable {

    public final int eventType;
    public final LevelPlayNativeAd nativeAd;
    public final AdInfo adInfo;

    public NativeAdEventRunnable(LevelPlayNativeAd nativeAd, AdInfo adInfo, int eventType) {
        this.eventType = eventType;
        this.nativeAd = nativeAd;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        // Only 0 is singled out; every other value, negative ones included, falls to the default
        // branch.
        switch (eventType) {
            case 0:
                LevelPlayNativeAd.ਧ(nativeAd, adInfo);
                break;
            default:
                LevelPlayNativeAd.㛞(nativeAd, adInfo);
        }
    }
}
