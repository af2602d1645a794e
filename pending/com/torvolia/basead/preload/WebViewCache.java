/*
 * Static registry of preloaded ad views, plus the checks that decide whether an ad is ready to
 * show. MRAID and web template views sit in separate concurrent maps under keys from
 * buildCacheKey, and statusMap keeps the highest status recorded per key. The isReady checks
 * combine these with ResourceCache entries and ProgressCache download progress, applying separate
 * rules for request formats 1, 3 and 4 and for each creative type.
 */
package com.torvolia.basead.preload;

import android.text.TextUtils;

import com.torvolia.basead.mraid.MraidWebView;
import com.torvolia.basead.webtemplet.WTWebView;
import com.torvolia.core.common.ad.AdSetting;
import com.torvolia.core.common.ad.BaseAdInfo;
import com.torvolia.core.common.ad.RequestInfo;
import com.torvolia.core.common.cache.ProgressCache;
import com.torvolia.core.common.res.ResourceCache;
import com.torvolia.core.common.sdk.DataFetchHelper;
import com.torvolia.core.common.sdk.SdkHolder;
import com.torvolia.core.common.utils.HashUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WebViewCache {
    /**
     * recordStatus only ever raises a key's status, and hasFailed reads a stored 0 as failure.
     */
    private static Map<String, Integer> statusMap;
    private static ConcurrentHashMap<String, MraidWebView> mraidViews;
    private static ConcurrentHashMap<String, WTWebView> webTemplateViews;

    public static final int MAX_STATUS;
    public static final int FAILED_STATUS;
    /**
     * Marks an ad whose data fetch status isReady has not filled in yet.
     */
    public static final int NOT_SET;

    static {
        FAILED_STATUS = 0;
        MAX_STATUS = 100;
        NOT_SET = -1;
        statusMap = new HashMap<>();
        mraidViews = new ConcurrentHashMap<>(3);
        webTemplateViews = new ConcurrentHashMap<>(3);
    }

    public WebViewCache() {
    }

    public static MraidWebView removeMraidView(String key) {
        return (MraidWebView) mraidViews.remove(key);
    }

    public static WTWebView removeWebTemplateView(String key) {
        return (WTWebView) webTemplateViews.remove(key);
    }

    /**
     * A missing key counts as not failed. Because recordStatus keeps the maximum, a key stays
     * failed only until a higher status is recorded.
     */
    public static boolean hasFailed(String key) {
        Integer n = statusMap.get(key);
        if (n != null && n == 0) {
            return true;
        }
        return false;
    }

    public static WTWebView getWebTemplateView(String key) {
        return (WTWebView) webTemplateViews.get(key);
    }

    public static boolean isMraidPreloaded(String url) {
        return checkResource(url, 1);
    }

    /**
     * The view leaves the map at once on the calling thread, so lookups stop finding it, while
     * release() runs later on the main thread; for a missing key the posted task does nothing.
     */
    public static void releaseWebTemplateView(final String key) {
        final WTWebView removeWebTemplateView = removeWebTemplateView(key);
        SdkHolder.getInstance().runOnMainThread(new Runnable() {

            @Override
            public final void run() {
                if (removeWebTemplateView != null) {
                    removeWebTemplateView.release();
                }
            }
        });
    }

    public static String mraidCacheKey(RequestInfo requestInfo, BaseAdInfo baseAdInfo) {
        return buildCacheKey(requestInfo, baseAdInfo, 2);
    }

    /**
     * Looks up the hash of the image URL in ResourceCache type 1; an empty image URL counts as not
     * cached.
     */
    private static boolean hasCachedResource(BaseAdInfo baseAdInfo) {
        if (TextUtils.isEmpty(baseAdInfo.getImageUrl())) {
            return false;
        }
        String key = HashUtil.hash(baseAdInfo.getImageUrl());
        return ResourceCache.getInstance(SdkHolder.getInstance().getContext()).isCached(1, key);
    }

    public static boolean isPreloaded(BaseAdInfo baseAdInfo) {
        if (baseAdInfo == null) {
            return false;
        }
        // Only creative type 3 can count as preloaded. A cached template view is enough; without
        // template settings, or with preload type 1, it is not preloaded; otherwise a stored
        // template path for the offer's package is enough.
        if (baseAdInfo.getCreativeType() == 3) {
            if (hasWebTemplateView(baseAdInfo)) {
                return true;
            }
            if (baseAdInfo.getTemplateSetting() == null || baseAdInfo.getTemplateSetting().getPreloadType() == 1) {
                return false;
            }
            String path = ResourceCache.getInstance(SdkHolder.getInstance().getContext()).getTemplatePath(baseAdInfo.getPackageNameOfOffer());
            if (!TextUtils.isEmpty(path)) {
                return true;
            }
        }
        return false;
    }

    public static void recordStatus(String key, int status) {
        Integer n = statusMap.get(key);
        // Keeps the maximum: recording 5 then 0 leaves 5, and recording 0 then 5 also leaves 5.
        if (n == null || n.intValue() < status) {
            statusMap.put(key, status);
        }
    }

    public static void putMraidView(String key, MraidWebView mraidWebView) {
        mraidViews.put(key, mraidWebView);
    }

    public static void putWebTemplateView(String key, WTWebView wTWebView) {
        webTemplateViews.put(key, wTWebView);
    }

    public static boolean hasWebTemplateView(BaseAdInfo baseAdInfo) {
        if (baseAdInfo != null) {
            return webTemplateViews.containsKey(buildCacheKey(null, baseAdInfo, 3));
        }
        return false;
    }

    public static boolean checkResource(String url, int type) {
        return ResourceCache.getInstance(SdkHolder.getInstance().getContext()).isCached(type, HashUtil.hash(url));
    }

    public static boolean hasMraidView(RequestInfo requestInfo, BaseAdInfo baseAdInfo) {
        if (requestInfo != null && baseAdInfo != null) {
            return mraidViews.containsKey(buildCacheKey(requestInfo, baseAdInfo, 2));
        }
        return false;
    }

    /**
     * The key is placement_offer_type, so placement "p1", offer "o9" and type 2 give "p1_o9_2".
     * The placement comes from requestInfo when it is given and from the ad otherwise, and
     * baseAdInfo must be non-null.
     */
    public static String buildCacheKey(RequestInfo requestInfo, BaseAdInfo baseAdInfo, int type) {
        if (requestInfo != null) {
            return requestInfo.placementId + "_" + baseAdInfo.getOfferId() + "_" + type;
        }
        return baseAdInfo.getPlacementId() + "_" + baseAdInfo.getOfferId() + "_" + type;
    }

    public static boolean isCachedWithStatus(BaseAdInfo baseAdInfo, AdSetting setting) {
        int percent = setting.getCachePercent();
        String resourceUrl = baseAdInfo.getResourceUrl();
        if (TextUtils.isEmpty(resourceUrl)) {
            return false;
        }

        // no required download progress configured
        if (percent == 0) {
            return true;
        }

        // With a non-zero percent, readiness is whatever ProgressCache reports for this URL and
        // percent, and each hit is reported to CacheHitReporter.
        boolean isReady = ProgressCache.getInstance().hasProgress(resourceUrl, percent);

        if (isReady) {
            CacheHitReporter.report(baseAdInfo, setting);
        }

        return isReady;
    }

    /**
     * The fetch status is filled the first time it is still NOT_SET: by the helper when one exists
     * and is available, otherwise set to 0. requestParams must be non-null, since its format and
     * setting choose the rules.
     */
    public static boolean isReady(BaseAdInfo adData, RequestInfo requestParams) {
        if (adData == null) return false;

        if (adData.getDataFetchStatus() == NOT_SET) {
            DataFetchHelper helper = SdkHolder.getInstance().getDataFetchHelper();
            if (helper != null && helper.isAvailable()) helper.fillDataFetchStatus(SdkHolder.getInstance().getContext(), adData, requestParams);
            else adData.setDataFetchStatus(0);
        }
        return isReadyForType(adData, requestParams.format, requestParams.setting);
    }

    public static boolean isReadyForType(BaseAdInfo baseAdInfo, int type, AdSetting setting) {
        // Format 1: a resource URL decides by download progress. Without one, image mode 1 or any
        // template mode needs the cached image, or, with no image URL, passes only for creative
        // type 2 with template mode 1; other settings need the cached image.
        if (TextUtils.equals(String.valueOf(type), "1")) {
            if (!TextUtils.isEmpty(baseAdInfo.getResourceUrl())) {
                return isCachedWithStatus(baseAdInfo, setting);
            }

            if (setting.getImageMode() == 1 || setting.getTemplateMode() > 0) {
                if (!TextUtils.isEmpty(baseAdInfo.getImageUrl())) {
                    return hasCachedResource(baseAdInfo);
                }

                return (baseAdInfo.getCreativeType() == 2) && (setting.getTemplateMode() == 1);
            }

            return hasCachedResource(baseAdInfo);
        } else if (TextUtils.equals(String.valueOf(type), "3")) {
            boolean resourceReady = false;
            // Format 3 uses download progress only in resource mode 1 with a resource URL;
            // otherwise creative type 2 is ready at once and other types need the cached image.
            if (baseAdInfo.getResourceMode() != 1 || TextUtils.isEmpty(baseAdInfo.getResourceUrl())) {
                if (baseAdInfo.getCreativeType() == 2) return true;
                resourceReady = hasCachedResource(baseAdInfo);
            } else {
                resourceReady = isCachedWithStatus(baseAdInfo, setting);
            }

            if (baseAdInfo.getCreativeType() != 3) {
                return resourceReady;
            }

            boolean preloaded = isPreloaded(baseAdInfo);
            // Creative type 3 also needs its template: web preload mode 1 skips that check,
            // otherwise isPreloaded must hold.
            return resourceReady && (setting.getWebPreloadMode() == 1 || preloaded);
        } else if (TextUtils.equals(String.valueOf(type), "4")) {
            // Format 4 is ready for creative type 2, with enough download progress, or with a
            // cached image.
            if (baseAdInfo.getCreativeType() == 2) return true;
            if (isCachedWithStatus(baseAdInfo, setting)) return true;
            boolean cached = hasCachedResource(baseAdInfo);
            return cached;
        }

        // Any other format counts as ready.
        return true;
    }
}
