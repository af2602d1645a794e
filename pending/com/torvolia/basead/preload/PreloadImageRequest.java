/*
 * Downloads an image and saves it into ImageStore with store type 3, always at thread pool
 * priority 5. It returns null headers and does nothing on start or success, so it reports only
 * failures, as a built error stored under its URL in ResourceStatusManager.
 */
package com.torvolia.basead.preload;

import com.torvolia.basead.entity.ErrorBuilder;
import com.torvolia.basead.m.ImageStore;
import com.torvolia.core.common.res.image.ImageDownloadRequest;
import com.torvolia.core.common.utils.thread.ThreadPool;
import com.torvolia.core.common.utils.thread.ThreadTask;

import java.io.InputStream;
import java.util.Map;

public final class PreloadImageRequest extends ImageDownloadRequest {

    private final String tag;

    public PreloadImageRequest(String url) {
        super(url);
        this.tag = "o";
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final boolean saveStream(InputStream inputStream) {
        ImageStore.init();
        return ImageStore.save(this.url, inputStream, 3);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void execute(ThreadTask task) {
        ThreadPool.getInstance().submit(task, 5);
    }

    @Override
    public final void onFail(String code, String message) {
        // Success sets no progress here, so anyone watching ResourceStatusManager for this URL
        // only ever sees errors from this request.
        ResourceStatusManager.getInstance().updateError(this.url, ErrorBuilder.build(code, message));
    }
}
