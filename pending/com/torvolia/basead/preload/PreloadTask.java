/*
 * Configures and starts the DownloadTask that DownloadTaskManager returns for the ad's resource
 * URL. The constructor works out a size limit and passes it to the task with the cache percent and
 * download type. It then attaches a listener that tracks readiness and failure and records
 * progress, and a state listener that stores errors and reports event 30 on start. start() stamps
 * the time from which the ready events measure elapsed time.
 */
package com.torvolia.basead.preload;

import android.text.TextUtils;

import com.torvolia.basead.entity.ErrorBuilder;
import com.torvolia.basead.entity.ReportParams;
import com.torvolia.basead.m.PreloadEvents;
import com.torvolia.core.common.ad.AdSetting;
import com.torvolia.core.common.ad.BaseAdInfo;
import com.torvolia.core.common.ad.ExtendedAdInfo;
import com.torvolia.core.common.ad.RequestInfo;
import com.torvolia.core.common.res.download.DownloadConfig;
import com.torvolia.core.common.res.download.DownloadTask;
import com.torvolia.core.common.res.download.DownloadTaskManager;
import com.torvolia.core.common.track.EventTracker;

public class PreloadTask {

    final String tag = "on";
    private String resourceUrl;
    private DownloadTask resourceTask;
    private BaseAdInfo adInfo;
    DownloadTask.Result callback;
    private AdSetting formatConfig;
    private String requestKey;
    private String placementKey;
    private int adType;
    private RequestInfo requestParams;
    String requestId = "";
    long timeoutDelay;
    private long startTime = 0L;

    public PreloadTask(final String requestKey, final BaseAdInfo adInfo, final AdSetting formatConfig, final RequestInfo requestParams) {
        this.resourceUrl = adInfo.getResourceUrl();
        this.adInfo = adInfo;
        this.formatConfig = formatConfig;
        this.requestParams = requestParams;
        this.requestKey = requestKey;
        this.placementKey = adInfo.getOfferId();
        this.adType = adInfo.getFormatType();
        // Only ExtendedAdInfo carries a request id; for other ads requestId stays "".
        if(adInfo instanceof ExtendedAdInfo) {
            this.requestId = ((ExtendedAdInfo) adInfo).getRequestId();
        }
        this.resourceTask = DownloadTaskManager.getInstance().getTask(this.resourceUrl);
        this.timeoutDelay = 0L;
        // The limit is set only for format 4 with a download mode other than 1 and a positive
        // cache percent. For example, format 4, mode 2 and percent 30 take getPartialSize(), while
        // format 1 keeps 0.
        if(TextUtils.equals(String.valueOf(formatConfig.getFormat()), "4")) {
            if(formatConfig.getDownloadMode() != 1 && formatConfig.getCachePercent() > 0) {
                this.timeoutDelay = formatConfig.getPartialSize();
            }

        }

        this.resourceTask.setConfig(new DownloadConfig(formatConfig.getCachePercent(), formatConfig.getDownloadType(), this.timeoutDelay));
        this.resourceTask.setListener(new DownloadTask.Listener() {

            @Override
            public final void onResult(DownloadTask.Result result) {
                // A null result is ignored, so any result stored earlier is kept.
                if(result != null) {
                    callback = result;
                    final long timeoutDelay = PreloadTask.this.timeoutDelay;
                    // When a limit is set and the result's length equals it, the result's detail
                    // is copied into the format config.
                    if(timeoutDelay > 0L && timeoutDelay == result.getLength()) {
                        result.getStatus();
                        result.getDetail();
                        AdSetting formatConfig = PreloadTask.this.formatConfig;
                        formatConfig.setDownloadDetail(callback.getDetail());
                    }
                }
            }

            @Override
            public final boolean onProgress(int progress, long j, long j2) {
                // Progress below the cache percent returns false. At or above it, readiness is
                // tracked, with status, info and detail if a result arrived first, then progress
                // is stored and true is returned. For example, with percent 30, progress 29 gives
                // false and 30 gives true.
                if(progress >= formatConfig.getCachePercent()) {
                    if(callback != null) {
                        EventTracker.trackResourceReadyDetail(adInfo, requestParams, true, "", j2, j, System.currentTimeMillis() - PreloadTask.this.startTime, callback.getStatus(), callback.getInfo(), callback.getDetail());
                    } else {
                        EventTracker.trackResourceReady(adInfo, requestParams, j2, j, System.currentTimeMillis() - PreloadTask.this.startTime);
                    }

                    ResourceStatusManager.getInstance().updateProgress(resourceUrl, progress);
                    return true;
                }

                return false;
            }

            @Override
            public final void onFail(String errCode, String errMsg) {
                EventTracker.trackResourceFail(adInfo, requestParams, errMsg);
            }
        });
        this.resourceTask.stateListener = new DownloadTask.StateListener() {
            @Override
            public final void onFail(String errCode, String errMsg) {
                ResourceStatusManager.getInstance().updateError(resourceUrl, ErrorBuilder.build(errCode, errMsg));
            }

            @Override
            public final void onStart() {
                PreloadEvents.report(30, adInfo, new ReportParams("", ""));
            }
        };
    }

    /**
     * startTime must be set before the task starts, because the progress listener subtracts it
     * once the cache percent is reached.
     */
    public final void start() {
        this.startTime = System.currentTimeMillis();
        this.resourceTask.start();
    }
}
