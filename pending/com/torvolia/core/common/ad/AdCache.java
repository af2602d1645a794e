/*
 * Keeps the cached ad entries for one ad source and placement in a string-keyed map, bounded by
 * maxSize. Every traversal goes through forEachEntry, which removes entries whose ad is missing or
 * invalid before any visitor sees them. As a result, updateAll, eviction and collectCandidates
 * work only on valid entries and may shrink the map as a side effect. putEntry inserts and then
 * evicts at most one entry. collectCandidates builds a priority-ordered ad list and picks out the
 * ad whose offer token matches a bid request token.
 */
package com.torvolia.core.common.ad;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import util.DeviceIds;

public final class AdCache {
    private final String tag = "tpn_torvolia_o0mo";
    private String cacheKey;
    /**
     * eviction and removeEntry remove by entry.getKey() or the ad source's cache key, so the key
     * given to putEntry must equal those for removal to take effect.
     */
    private ConcurrentHashMap<String, AdCacheEntry> entries;
    /**
     * Starts at 1; setMaxSize only replaces it with a positive value.
     */
    private int maxSize = 1;

    public AdCache(String adSourceId, String placementId) {
        // The initial capacity of 3 is only a sizing hint; maxSize is what bounds the cache.
        entries = new ConcurrentHashMap<>(3);
        cacheKey = DeviceIds.join(adSourceId, "_", placementId);
    }

    /**
     * Because the walk goes through forEachEntry, entries with a missing or invalid ad are removed
     * instead of getting the status.
     */
    public final synchronized void updateAll(final int status) {
        forEachEntry(new EntryVisitor() {
            @Override
            public final boolean visit(AdCacheEntry entry) {
                entry.setStatus(status);
                return true;
            }
        });
    }

    /**
     * Zero or negative values keep the previous bound. A smaller bound does not trim the map here;
     * later putEntry calls apply it, one eviction per call.
     */
    public final void setMaxSize(int n) {
        if (n <= 0) {
            return;
        }
        maxSize = n;
    }

    /**
     * A put under an existing key replaces that entry. Example: with maxSize 2, if three valid
     * entries remain after the put, exactly one is dropped.
     */
    public final synchronized void putEntry(String key, AdCacheEntry entry) {
        entries.put(key, entry);
        evictOldest();
    }

    // Once the cache holds more than maxSize entries, drops the entry that sorts last,
    // preferring the one cached earliest among equals.
    private synchronized void evictOldest() {
        if (entries.entrySet() == null) {
            return;
        }
        if (entries.size() <= maxSize) {
            return;
        }
        entries.size();
        final AdCacheEntry[] candidate = new AdCacheEntry[1];
        // The walk purges invalid entries first, so the candidate is chosen only among valid ones.
        forEachEntry(new EntryVisitor() {
            @Override
            public final boolean visit(AdCacheEntry entry) {
                if (candidate[0] == null) {
                    candidate[0] = entry;
                } else if (!(com.torvolia.core.common.util.AdSortUtils.compare(entry.getUnitGroupInfo(), candidate[0].getUnitGroupInfo()) > 0 || (com.torvolia.core.common.util.AdSortUtils.compare(entry.getUnitGroupInfo(), candidate[0].getUnitGroupInfo()) == 0 && entry.getCacheTime() < candidate[0].getCacheTime()))) {
                    return true;
                }
                candidate[0] = entry;
                return true;
            }
        });
        // Rechecked because purging during the walk may already have brought the size within
        // maxSize, in which case no valid entry is evicted.
        if (entries.size() <= maxSize) {
            entries.size();
        } else if (candidate[0] != null) {
            candidate[0].getKey();
            entries.remove(candidate[0].getKey());
            candidate[0].destroy();
        }
    }

    /**
     * Not synchronized itself, but the traversal runs inside synchronized forEachEntry, so the
     * lock is held while the result is built.
     */
    public final CacheQueryResult collectCandidates(final BidRequestToken tpToken) {
        final CacheQueryResult result = new CacheQueryResult();
        result.ads = new ArrayList(3);
        forEachEntry(new EntryVisitor() {
            @Override
            public final boolean visit(AdCacheEntry entry) {
                // Only entries that survive the validity purge are seen, so a loading entry
                // without a valid ad never sets this flag.
                if (!result.hasLoadingEntry && entry.isLoading()) {
                    result.hasLoadingEntry = true;
                }
                CachedAd ad = entry.getAd();
                if (ad != null) {
                    // Keep the list ordered by unit group priority.
                    if (result.ads.size() == 0) {
                        result.ads.add(ad);
                    } else {
                        // The ad goes before the first element it compares lower than, or else at
                        // the end, so equal-ranked ads keep their visit order. Example: against a
                        // two-element list, an ad that compares lower only than index 1 is
                        // inserted at index 1.
                        for (int i = 0; i < result.ads.size(); i++) {
                            int order = com.torvolia.core.common.util.AdSortUtils.compare(ad.getTrackingInfo().getUnitGroupInfo(), ((CachedAd) result.ads.get(i)).getTrackingInfo().getUnitGroupInfo());
                            if (order < 0) {
                                result.ads.add(i, ad);
                                break;
                            } else if (i == result.ads.size() - 1) {
                                result.ads.add(ad);
                                break;
                            }
                        }
                    }
                    OfferToken offerToken = ad.getTrackingInfo().getUnitGroupInfo().getOfferToken();
                    BidRequestToken requestToken = tpToken;
                    // A null token on either side never matches; when several ads match, the last
                    // one visited wins.
                    if (requestToken != null && offerToken != null && TextUtils.equals(requestToken.token, offerToken.token)) {
                        result.matchedAd = ad;
                    }
                }
                return true;
            }
        });
        return result;
    }

    /**
     * A null ad is ignored. ad.getAdSourceInfo() is dereferenced directly, so it must be non-null.
     * The entry is dropped once its last ad is removed.
     */
    public final synchronized void removeEntry(CachedAd ad) {
        if (entries != null) {
            if (ad != null) {
                AdSourceInfo sourceInfo = ad.getAdSourceInfo();
                AdCacheEntry entry = entries.get(sourceInfo.getCacheKey());
                if (entry != null) {
                    entry.removeAd(ad);
                    if (entry.getAdCount() == 0) {
                        entries.remove(entry.getKey());
                        entry.getKey();
                    }
                }
            }
        }
    }

    // Visits entries holding a valid ad and drops the others from the cache.
    private synchronized void forEachEntry(EntryVisitor visitor) {
        ConcurrentHashMap<String, AdCacheEntry> entries = this.entries;
        if (entries != null) {
            Set<Map.Entry<String, AdCacheEntry>> entrySet = entries.entrySet();
            if (entrySet == null) {
                return;
            }
            // ConcurrentHashMap iterators are weakly consistent, so removing from the map inside
            // this loop does not throw ConcurrentModificationException.
            for (Map.Entry<String, AdCacheEntry> mapEntry : entrySet) {
                AdCacheEntry entry = mapEntry.getValue();
                CachedAd ad = entry.getAd();
                if (ad == null || !ad.isValid()) {
                    mapEntry.getKey();
                    mapEntry.getKey();
                    this.entries.remove(mapEntry.getKey());
                } else {
                    mapEntry.getKey();
                    com.torvolia.core.common.util.AdDebugUtils.describe(entry.getUnitGroupInfo());
                    ad.toString();
                    mapEntry.getKey();
                    // The visitor's boolean result is not read, so the walk always reaches every
                    // entry.
                    visitor.visit(entry);
                }
            }
        }
    }

    public interface EntryVisitor {
        boolean visit(AdCacheEntry entry);
    }
}
