/*
 * Downloads one ad image and saves it in ImageStore under its URL with store type 1. It reports
 * the outcome to ResourceStatusManager under that URL: progress 100 on success, or an error built
 * from the code and message on failure. The high-priority flag given at construction picks the
 * thread pool priority for the download.
 */
package com.torvolia.basead.preload;

import com.torvolia.basead.entity.ErrorBuilder;
import com.torvolia.basead.m.ImageStore;
import com.torvolia.core.common.ad.BaseAdInfo;
import com.torvolia.core.common.res.image.ImageDownloadRequest;
import com.torvolia.core.common.utils.thread.ThreadPool;
import com.torvolia.core.common.utils.thread.ThreadTask;

import java.io.InputStream;
import java.util.Map;

final class CachedImageRequest extends ImageDownloadRequest {
    private BaseAdInfo adInfo;
    private String cacheKey;
    private boolean highPriority;
    private String placementKey;
    private int formatType;

    /**
     * adInfo must be non-null, because its offer id and format type are read here at once.
     */
    public CachedImageRequest(String cacheKey, boolean highPriority, BaseAdInfo adInfo, String url) {
        super(url);
        this.adInfo = adInfo;
        this.cacheKey = cacheKey;
        this.highPriority = highPriority;
        this.placementKey = this.adInfo.getOfferId();
        this.formatType = this.adInfo.getFormatType();
    }

    @Override
    public final void onSuccess() {
        ResourceStatusManager.getInstance().updateProgress(this.url, 100);
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final boolean saveStream(InputStream inputStream) {
        ImageStore.init();
        return ImageStore.save(this.url, inputStream, 1);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void execute(ThreadTask task) {
        if (highPriority) {
            // High-priority requests go in at priority 5 and the rest at 4, while
            // PreloadImageRequest always uses 5.
            ThreadPool.getInstance().submit(task, 5);
        } else {
            ThreadPool.getInstance().submit(task, 4);
        }
    }

    @Override
    public final void onFail(String code, String message) {
        ResourceStatusManager.getInstance().updateError(url, ErrorBuilder.build(code, message));
    }
}
