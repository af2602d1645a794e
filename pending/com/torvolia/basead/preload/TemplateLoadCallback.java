/*
 * Passes a web template load result back to the NClosure6 that owns the TemplatePreloadRunnable,
 * along with its key and requestStart. A failure with error code "30010" is reported as code 5,
 * and any other failure as code 4.
 */
package com.torvolia.basead.preload;

import android.text.TextUtils;

import com.torvolia.basead.entity.AdError2;
import com.torvolia.basead.webtemplet.WebTemplateLoader;

final class TemplateLoadCallback implements WebTemplateLoader.Listener {
    final TemplatePreloadRunnable runnable;

    public TemplateLoadCallback(TemplatePreloadRunnable templatePreloadRunnable) {
        this.runnable = templatePreloadRunnable;
    }

    @Override
    public final void onSuccess() {
        NClosure6.completeWithMessage(this.runnable.owner, this.runnable.key, this.runnable.requestStart);
    }

    @Override
    public final void onFail(AdError2 adError) {
        NClosure6.failWith(this.runnable.owner, adError, TextUtils.equals(adError.getCode(), "30010") ? 5 : 4, adError.getMessage(), this.runnable.requestStart);
    }
}
