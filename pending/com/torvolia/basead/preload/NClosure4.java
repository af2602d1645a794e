/*
 * Preloads an MRAID creative into a new MraidWebView built from the SDK context, passing the URL,
 * the path and the Preloader's ad and request info to MraidLoader.preload with an NClosure4x1
 * callback. Any Throwable raised while building or starting the preload fails the Preloader with
 * an error carrying the exception message.
 */
package com.torvolia.basead.preload;

import com.torvolia.basead.entity.ErrorBuilder;
import com.torvolia.basead.mraid.MraidLoader;
import com.torvolia.basead.mraid.MraidWebView;
import com.torvolia.core.common.sdk.SdkHolder;

final class NClosure4 implements Runnable {
    final String url;
    final String path;
    final Preloader preloader;

    public NClosure4(Preloader preloader, String url, String path) {
        this.preloader = preloader;
        this.url = url;
        this.path = path;
    }

    @Override
    public final void run() {
        try {
            MraidLoader.preload(this.url, this.path, new MraidWebView(SdkHolder.getInstance().getContext()), new NClosure4x1(this), this.preloader.adInfo, this.preloader.requestInfo, 5, false);
        } catch (Throwable e) {
            Preloader.fail(this.preloader, ErrorBuilder.build("Incomplete resource allocation!", "Mraid preload fail with exception:" + e.getMessage()));
        }
    }
}
