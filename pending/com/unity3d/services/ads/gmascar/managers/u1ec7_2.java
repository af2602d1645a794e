/*
 * Defers a call to one of 30 branches until run() is invoked, so one Runnable class serves many
 * small posted tasks. The constructor stores a target object and an index. run() switches on the
 * index, casts the stored object to the type that branch expects, and then either passes it to a
 * static method or calls a callback method on it. Instances share no state, and each run() repeats
 * the same dispatch, so one instance can be run more than once.
 */
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import io.bidmachine.AdCridThreadHandler;
import io.bidmachine.BidMachineAd$4;
import io.bidmachine.InitializationCallback;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.NetworkRegistryCallback;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.ua27_2;
import io.bidmachine.media3.exoplayer.StreamVolumeManager;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSession;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper;
import io.bidmachine.media3.exoplayer.mediacodec.u36de_2;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.offline.DownloadService;
import io.bidmachine.media3.exoplayer.video.CompositingVideoSinkProvider;
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import io.bidmachine.media3.ui.DefaultTimeBar;
import io.bidmachine.u34a1_2;

// Runs one of several deferred callbacks on the target, chosen by the index given at construction.
public final class u1ec7_2 implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 28 pick a named case, and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int ழ;

    /**
     * Target for the chosen branch. Its run-time type must match that branch's cast or run()
     * throws ClassCastException. A null passes the cast but fails in cases 11 and 23, where a
     * method is called on it.
     */
    public final Object 㣑;

    /**
     * Stores both values without checking them, so a mismatched index and target only shows up
     * when run() executes.
     */
    public u1ec7_2(Object obj, int i) {
        this.ழ = i;
        this.㣑 = obj;
    }

    @Override
    public final void run() {
        // Example: new u1ec7_2(callback, 11) casts the target to InitializationCallback and calls
        // onInitialized(). Index 30 or -1 would instead cast it to DefaultTimeBar.
        switch (this.ழ) {
            case 0:
                BiddingBaseManager.ਧ((BiddingBaseManager) this.㣑);
                return;
            case 1:
                ShowOperationState.ệ((ShowOperationState) this.㣑);
                return;
            case 2:
                BannerView.ệ((BannerView) this.㣑);
                return;
            case 3:
                ScarBannerContainer.ệ((ScarBannerContainer) this.㣑);
                return;
            case 4:
                VungleInitializer.ች((VungleInitializer) this.㣑);
                return;
            case 5:
                BaseAdLoader.ệ((BaseAdLoader) this.㣑);
                return;
            case 6:
                OMInjector.ệ((OMInjector) this.㣑);
                return;
            case 7:
                UnclosedAdDetector.ਧ((UnclosedAdDetector) this.㣑);
                return;
            case 8:
                AdCridThreadHandler.ệ((AdCridThreadHandler) this.㣑);
                return;
            case 9:
                u34a1_2.ਧ((u34a1_2) this.㣑);
                return;
            case 10:
                BidMachineAd$4.ệ((BidMachineAd$4) this.㣑);
                return;
            case 11:
                InitializationCallback initializationCallback = (InitializationCallback) this.㣑;
                initializationCallback.onInitialized();
                return;
            case 12:
                // The target here is cast to the NetworkRegistryCallback interface rather than to
                // NetworkRegistry.
                NetworkRegistry.ች((NetworkRegistryCallback) this.㣑);
                return;
            case 13:
                InternalGAMAd.㐈((InternalGAMAd) this.㣑);
                return;
            case 14:
                InternalAd.ệ((InternalAd) this.㣑);
                return;
            case 15:
                // Cases 15 to 17 use nested types with the same simple name from three version
                // packages, so the first is imported and the other two are written with full
                // package names.
                ua27_2.u1ec7_2.ệ((ua27_2.u1ec7_2) this.㣑);
                return;
            case 16:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.ua27_2.u1ec7_2.ች((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.ua27_2.u1ec7_2) this.㣑);
                return;
            case 17:
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.ua27_2.u1ec7_2.ệ((io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.ua27_2.u1ec7_2) this.㣑);
                return;
            case 18:
                StreamVolumeManager.u1ec7_2.ệ((StreamVolumeManager) this.㣑);
                return;
            case 19:
                DefaultAnalyticsCollector.ῴ((DefaultAnalyticsCollector) this.㣑);
                return;
            case 20:
                DefaultAudioSink.ਧ((DefaultAudioSink) this.㣑);
                return;
            case 21:
                DefaultDrmSessionManager.ua27_2.ệ((DefaultDrmSessionManager.ua27_2) this.㣑);
                return;
            case 22:
                // Index 22 expects a DefaultDrmSession target, although the static method is
                // declared on a nested type of DefaultDrmSessionManager.
                DefaultDrmSessionManager.u36de_2.ệ((DefaultDrmSession) this.㣑);
                return;
            case 23:
                HlsSampleStreamWrapper.Callback callback = (HlsSampleStreamWrapper.Callback) this.㣑;
                callback.onPrepared();
                return;
            case 24:
                u36de_2.ệ((u36de_2) this.㣑);
                return;
            case 25:
                DownloadHelper.㛞((DownloadHelper) this.㣑);
                return;
            case 26:
                DownloadService.u127d_2.ệ((DownloadService.u127d_2) this.㣑);
                return;
            case 27:
                CompositingVideoSinkProvider.ች((CompositingVideoSinkProvider) this.㣑);
                return;
            case 28:
                SphericalGLSurfaceView.ệ((SphericalGLSurfaceView) this.㣑);
                return;
            // Catches every index outside 0 to 28, so a wrong index raises no error by itself. It
            // fails only if the target is not a DefaultTimeBar.
            default:
                DefaultTimeBar.ệ((DefaultTimeBar) this.㣑);
                return;
        }
    }
}
