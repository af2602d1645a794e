package com.inmobi.commons.core.configs;

/**
 * Stands in for InMobi's internal ad configuration; the app only hands its web-asset cache part on
 * as a type.
 */
public class AdConfig {
    public static class WebAssetCacheConfig {
    }
}
