/*
 * Runs on the main thread, where NClosure6 posts it, to load an unzipped template into a new
 * WTWebView through WebTemplateLoader. The template path is turned into a file URI, and the
 * request format selects the ad format. Results go to TemplateLoadCallback, and any Throwable
 * while creating the view or starting the load fails the owning NClosure6 with code 6.
 */
package com.torvolia.basead.preload;

import com.appsflyer.internal.StringHelpers;
import com.torvolia.basead.entity.ErrorBuilder;
import com.torvolia.basead.webtemplet.WTWebView;
import com.torvolia.basead.webtemplet.WebTemplateLoader;
import com.torvolia.basead.webtemplet.adformat.AdFormat;
import com.torvolia.basead.webtemplet.adformat.intestitial.InterstitialFormat;
import com.torvolia.basead.webtemplet.adformat.splash.SplashFormat;
import com.torvolia.core.common.sdk.SdkHolder;

import java.io.File;

final class TemplatePreloadRunnable implements Runnable {

    final long requestStart;
    final String key;
    final String path;
    final NClosure6 owner;

    public TemplatePreloadRunnable(NClosure6 owner, String key, String path, long requestStart) {
        this.owner = owner;
        this.key = key;
        this.path = path;
        this.requestStart = requestStart;
    }

    @Override
    public final void run() {
        WTWebView webView;
        try {
            webView = new WTWebView(SdkHolder.getInstance().getContext());
            int format = this.owner.preloader.requestInfo.format;
            // formats 1 and 3 render with the interstitial template, 4 with the splash template
            AdFormat adFormat = (format == 1 || format == 3) ? new InterstitialFormat() : format != 4 ? null : new SplashFormat();
            // For a format other than 1, 3 or 4, the loader receives a null ad format.
            WebTemplateLoader.preload(this.key, new File(this.path).toURI().toString(), webView, new TemplateLoadCallback(this), this.owner.preloader.adInfo, this.owner.preloader.requestInfo, 1, adFormat);
        } catch (Throwable e) {
            NClosure6.failWith(this.owner, ErrorBuilder.build("Incomplete resource allocation!", "Adx template preload fail with exception:" + e.getMessage()), 6, StringHelpers.appendMessage(e, new StringBuilder("Mraid preload fail with exception:")), 0L);
        }
    }
}
