/*
 * Holds the settings and runtime state of one ad offer: identifiers, pricing and eCPM values, caps
 * and pacing, timeouts, cache and expiry times, bidding results and a map describing native
 * material. Most members are plain accessors. The logic sits in a few derived getters, such as the
 * slot and request counts that default to 1, the bid token reuse check and the resolved source
 * type, and in the two bid update methods. updateBidResult takes price, currency, token and offer
 * id from a BidOffer. updateFromOffer copies the same result from another AdOffer that has the
 * same ad source id. Ordering, format checks and cache validity are handed to OfferComparator,
 * FormatUtils and OfferTimeUtils.
 */
package com.torvolia.core.common.ad;

import android.text.TextUtils;

import com.torvolia.core.api.BaseAd;
import com.torvolia.core.api.TUAdAppInfo;
import com.torvolia.core.api.TUAdConst;
import com.torvolia.core.api.TUAdRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the raw Comparable, so compareTo casts its argument, and sorting a collection that
 * also holds non-AdOffer objects throws ClassCastException.
 */
public class AdOffer implements Comparable {
    public static final int STATUS_VALID = 1;
    public static final int TYPE_BIDDING = 2;
    public static final int TYPE_WATERFALL = 3;
    public static final int TYPE_NORMAL = 1;
    /**
     * Fields with no access modifier, such as this one, sortPrice, slotCount, priority and
     * expired, are package-private. Classes in com.torvolia.core.common.ad can read or write them
     * directly, without the setters and the defaulting getters below.
     */
    double baseEcpm;
    private Map<String, Object> extras;
    private String customData;
    private long loadStartTime;
    private String adSourceContent;
    double sortPrice;
    private int headerBidding;
    private String bidPayload;
    /**
     * Both bid update methods set this from their own argument and never copy it from the other
     * offer or the BidOffer.
     */
    private int bidResultState;
    private String token;
    String networkName;
    private long reservedTime;
    private long cacheTime;
    private long loadTimeout;
    private long bidTimeout;
    int level;
    private String adapterClassName;
    private int showType;
    private double price;
    private int autoRefresh;
    int rankIndex;
    /**
     * Protected rather than private, so subclasses and same-package code can change it without
     * setRequestNum.
     */
    protected int requestNum;
    private int retryCount;
    private long showInterval;
    private long requestTimeout;
    private String adSourceId;
    int groupIndex;
    private int reserveFlag;
    private String unitId;
    private long failRetryInterval;
    private int precacheMode;
    int requestCount;
    private long statusUpdateTime;
    private int clickLimit;
    private int showLimit;
    private double ecpmRate;
    int displayIndex;
    private long pacing;
    private int dailyCap;
    private int hourlyCap;
    private long capResetTime;
    int sortIndex;
    int tierIndex;
    /**
     * Only the value 2 has meaning here: isParallelLoad is true for it and false for every other
     * value, including the default 0.
     */
    private int loadMode;
    /**
     * Starts at 0, becomes -1 after invalidateBidState, and is put back to 0 by either bid update
     * method.
     */
    private int bidState;
    /**
     * Counts toward isLegacyBid only when networkFirmId is also 1.
     */
    private int legacyBidType;
    private int priorityLevel;
    private int ecpmLevel;
    private long cacheExpireTime;
    private long updateTime;
    String adType;
    private long createTime;
    private int refreshFlag;
    private String extraContent;
    /**
     * Its setter is private, so inside this class only updateBidResult and updateFromOffer replace
     * it. Several getters fall back to defaults while it is null.
     */
    private BidOffer bidOffer;
    /**
     * markCachedBid stores 1, the same value that makes updateBidResult clear bidPayload.
     */
    private int bidSourceType;
    private String offerId;
    private int bidStatus;
    /**
     * getResolvedAdSourceType returns this only when the bid offer is missing or reports 0.
     */
    int adSourceType;
    private int filterReason;
    /**
     * updateBidResult fills bidder fields only on an instance that already exists. updateFromOffer
     * takes the other offer's reference, so both offers then share one object.
     */
    private BidDetail bidDetail;
    /**
     * Null until setNativeMaterial runs. Each call to that method replaces it with a new HashMap.
     */
    private Map<String, Object> nativeOjb;
    double rmbPrice;
    private long bidTokenValidity;
    private int reportLevel;
    private String placementId;
    private int bidRequestType;
    private int networkFirmId;
    private JSONArray sourceArray;
    private JSONArray bidArray;
    private int bidType;
    private JSONArray trackArray;
    TUAdRequest request;
    private int cacheMode;
    private OfferListener listener;
    private int secondPriceType;
    private long clickTime;
    int showPriority;
    private String adSourceName;
    private JSONArray filterArray;
    private int mixMode;
    private long impressionTime;
    private JSONArray extraArray;
    private int ecpmSource;
    private int bidCount;
    private int viewCount;
    private int fetchCount;
    private String unitGroupId;
    private String sessionToken;
    private BidOffer offerSource;
    private int sourceMode;
    private double bidFloor;
    private int sortRank;
    private int displayCount;
    private long loadTime;
    String adId;
    long expireTime;
    private int[] idArray;
    private int adStatus;
    private int loadFlag;
    private int sourceStatus;
    private int sourceState;
    private double priceWeight;
    private JSONObject extraJson;
    private int trackingFlag;
    private double minEcpm;
    private int sourceLevel;
    private JSONArray rulesArray;
    private int adFlag = 1;
    /**
     * Left at 0, but getSlotCount reports 0 or any negative value as 1. Direct reads from the
     * package still see the raw value.
     */
    int slotCount = 0;
    /**
     * -1 is the default and is one of the two values canReuseBidToken accepts, so the check can
     * pass without a delivery mode ever being set.
     */
    private int deliveryMode = -1;
    private TUAdConst.CURRENCY currency = TUAdConst.CURRENCY.USD;
    int priority = 2;
    boolean expired = false;
    double targetEcpm = -1.0;
    private int listIndex = 1;
    /**
     * Defaults to 1, so isSwitchOn is true until setSwitchFlag stores some other value.
     */
    private int switchFlag = 1;
    private int sortOrder = 1;
    private int rankOrder = 2;
    /**
     * Set only by the constructor, because the class has no setter for it. isSplashFormat,
     * isFullScreenFormat and isBannerFormat each pass it to FormatUtils.
     */
    private int format;

    /**
     * All other fields keep Java defaults (0, null, false) or the initializers above until setters
     * or the bid updates fill them.
     */
    public AdOffer(int format) {
        this.format = format;
    }

    private int getReserveFlag() {
        return reserveFlag;
    }

    private int getRefreshFlag() {
        return refreshFlag;
    }

    private boolean isSwitchOn() {
        return switchFlag == 1;
    }

    private int getClickLimit() {
        return clickLimit;
    }

    private boolean isSplashFormat() {
        return com.torvolia.core.common.util.FormatUtils.isSplashFormat(format);
    }

    private String getPlacementId() {
        return placementId;
    }

    private void setBidStatus(int bidStatus) {
        this.bidStatus = bidStatus;
    }

    private void setReserveFlag(int reserveFlag) {
        this.reserveFlag = reserveFlag;
    }

    private TUAdRequest getRequest() {
        return request;
    }

    private long getShowInterval() {
        return showInterval;
    }

    @Override
    public int compareTo(Object o) {
        // The ordering rules live in OfferComparator.compare, which receives this offer first. A
        // null or non-AdOffer argument gets no special handling here, and a non-AdOffer fails the
        // cast.
        return com.torvolia.core.common.util.OfferComparator.compare(this, (AdOffer) o);
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final String getAdSourceName() {
        return adSourceName;
    }

    public final String getBidPayload() {
        return bidPayload;
    }

    public final long getPacing() {
        return pacing;
    }

    public final int getDailyCap() {
        return dailyCap;
    }

    public final long getRequestTimeout() {
        return requestTimeout;
    }

    public final int getEcpmSource() {
        return ecpmSource;
    }

    public final long getStatusUpdateTime() {
        return statusUpdateTime;
    }

    public final int getShowLimit() {
        return showLimit;
    }

    public final boolean isParallelLoad() {
        return loadMode == 2;
    }

    public final double getEcpmRate() {
        return ecpmRate;
    }

    public final String getSessionToken() {
        return sessionToken;
    }

    public final BidOffer getBidOffer() {
        return bidOffer;
    }

    public final int getBidStatus() {
        return bidStatus;
    }

    public final int getBidSourceType() {
        return bidSourceType;
    }

    public final BidOffer getOfferSource() {
        return offerSource;
    }

    public final int getSourceMode() {
        return sourceMode;
    }

    public final int getHourlyCap() {
        return hourlyCap;
    }

    public final String getUnitId() {
        return unitId;
    }

    public final long getFailRetryInterval() {
        return failRetryInterval;
    }

    public final int getPrecacheMode() {
        return precacheMode;
    }

    public final double getRmbPrice() {
        return rmbPrice;
    }

    public final Map<String, Object> getExtras() {
        return extras;
    }

    public final void markCachedBid() {
        // Changes only the source type. updateBidResult later treats 1 as the case where
        // bidPayload must be emptied.
        bidSourceType = 1;
    }

    public final long getCacheExpireTime() {
        return cacheExpireTime;
    }

    public final String getExtraContent() {
        return extraContent;
    }

    public final String getOfferId() {
        return offerId;
    }

    public final int getHeaderBidding() {
        return headerBidding;
    }

    // Prefers the ad source type reported by the bid offer, if any
    public final int getResolvedAdSourceType() {
        BidOffer bidOffer = this.bidOffer;
        if (bidOffer != null) {
            int type = bidOffer.adSourceType;
            // A bid offer that reports 0 is treated as having no type, so the offer's own
            // adSourceType is returned. For example, bid offer 0 with own type 5 gives 5, and bid
            // offer 3 gives 3.
            if (type != 0) {
                return type;
            }
        }
        return adSourceType;
    }

    public final int getSortRank() {
        return sortRank;
    }

    public final int getDeliveryMode() {
        return deliveryMode;
    }

    public final boolean isHeaderBidding() {
        return headerBidding == 1;
    }

    public final int getDisplayCount() {
        return displayCount;
    }

    public final String getUnitGroupId() {
        return unitGroupId;
    }

    public final int getViewCount() {
        return viewCount;
    }

    public final int getBidCount() {
        return bidCount;
    }

    public final String getAdSourceContent() {
        return adSourceContent;
    }

    public final int getSlotCount() {
        // Values of 0 or below mean unset and are reported as 1. Stored 0 or -2 both return 1,
        // while 3 returns 3.
        int slotCount = this.slotCount;
        return slotCount <= 0 ? 1 : slotCount;
    }

    public final int getTierIndex() {
        return tierIndex;
    }

    public final int getRankIndex() {
        return rankIndex;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    public final int getFormat() {
        return format;
    }

    public final long getBidTimeout() {
        return bidTimeout;
    }

    public final int getFetchCount() {
        return fetchCount;
    }

    public final boolean isLegacyBid() {
        // Both conditions must hold. For example, firm id 1 with legacyBidType 0 gives false, and
        // firm id 2 with legacyBidType 1 also gives false.
        return networkFirmId == 1 && legacyBidType == 1;
    }

    public final int getEcpmLevel() {
        return ecpmLevel;
    }

    public final boolean isDirectOfferNetwork() {
        int networkFirmId = this.networkFirmId;
        // Matches exactly the two firm ids 66 and 67. Any other id, including the default 0, gives
        // false.
        return networkFirmId == 66 || networkFirmId == 67;
    }

    public final int getPriorityLevel() {
        return priorityLevel;
    }

    public final double getSortPrice() {
        return sortPrice;
    }

    public final int getRequestNum() {
        return requestNum;
    }

    public final int getDisplayIndex() {
        return displayIndex;
    }

    public final String getNetworkName() {
        return networkName;
    }

    public final long getCapResetTime() {
        return capResetTime;
    }

    public final int getGroupIndex() {
        return groupIndex;
    }

    public final int getPriority() {
        return priority;
    }

    public final boolean isExpired() {
        // Inside this class only markExpired writes this flag, and nothing here resets it.
        // Same-package code can still assign the package-private field.
        return expired;
    }

    public final int getRequestCount() {
        int requestCount = this.requestCount;
        // Follows the same rule as getSlotCount: a stored 0 (the default) or a negative count is
        // reported as 1.
        return requestCount <= 0 ? 1 : requestCount;
    }

    @Deprecated
    public final int getLegacyBidType() {
        return legacyBidType;
    }

    public final TUAdConst.CURRENCY getCurrency() {
        return currency;
    }

    public final double getBaseEcpm() {
        return baseEcpm;
    }

    public final int getLevel() {
        return level;
    }

    public final int getShowPriority() {
        return showPriority;
    }

    public final void invalidateBidState() {
        // -1 stays until the next updateBidResult or updateFromOffer sets bidState back to 0.
        bidState = -1;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final JSONObject getExtraJson() {
        return extraJson;
    }

    public final int getFilterReason() {
        return filterReason;
    }

    public final boolean isFullScreenFormat() {
        return com.torvolia.core.common.util.FormatUtils.isFullScreenFormat(format);
    }

    public final int getTrackingFlag() {
        return trackingFlag;
    }

    public final String getAdSourceId() {
        return adSourceId;
    }

    public final int getCacheMode() {
        return cacheMode;
    }

    public final OfferListener getListener() {
        return listener;
    }

    public final boolean canReuseBidToken() {
        // All three settings must match: secondPriceType 2, a positive token validity and
        // bidRequestType 4. A validity of 0 or less always fails the check.
        if (secondPriceType == 2 && bidTokenValidity > 0L && bidRequestType == 4) {
            int deliveryMode = this.deliveryMode;
            // With the three settings above, the default delivery mode -1 gives true, 4 gives
            // true, and any other mode, such as 2, gives false.
            if (deliveryMode == -1 || deliveryMode == 4) {
                return true;
            }
        }
        return false;
    }

    public final long getClickTime() {
        return clickTime;
    }

    public final String getAdapterClassName() {
        return adapterClassName;
    }

    public final int getSecondPriceType() {
        return secondPriceType;
    }

    public final int getBidRequestType() {
        return bidRequestType;
    }

    public final int getReportLevel() {
        return reportLevel;
    }

    public final long getBidTokenValidity() {
        return bidTokenValidity;
    }

    public final long getLoadStartTime() {
        return loadStartTime;
    }

    public final boolean isBannerFormat() {
        return com.torvolia.core.common.util.FormatUtils.isBannerFormat(format);
    }

    public final Map<String, Object> getNativeOjb() {
        return nativeOjb;
    }

    public final int getRankOrder() {
        return rankOrder;
    }

    public final BidDetail getBidDetail() {
        return bidDetail;
    }

    public final int getNetworkFirmId() {
        return networkFirmId;
    }

    public final int getAutoRefresh() {
        return autoRefresh;
    }

    public final JSONArray getTrackArray() {
        return trackArray;
    }

    public final int getBidType() {
        return bidType;
    }

    public final JSONArray getFilterArray() {
        return filterArray;
    }

    public final JSONArray getBidArray() {
        return bidArray;
    }

    public final double getPrice() {
        return price;
    }

    public final double getBidFloor() {
        return bidFloor;
    }

    public final boolean isBidOfferCached() {
        BidOffer bidOffer = this.bidOffer;
        if (bidOffer != null) {
            // With no bid offer attached the answer is false, never an exception.
            return bidOffer.isCached();
        }
        return false;
    }

    public final int getAdFlag() {
        return adFlag;
    }

    public final long getLoadTime() {
        return loadTime;
    }

    public final String getToken() {
        return token;
    }

    public final String getBidSourceId() {
        BidOffer bidOffer = this.bidOffer;
        if (bidOffer != null) {
            // Returns an empty string, not null, when no bid offer is attached. With a bid offer,
            // the result is whatever that offer returns.
            return bidOffer.getSourceId();
        }
        return "";
    }

    public final String getBidOriginRequestId() {
        // Reads the field through its base type BaseBidOffer, and falls back to an empty string in
        // the same way as getBidSourceId.
        BaseBidOffer bidOffer = this.bidOffer;
        if (bidOffer != null) {
            return bidOffer.getOriginRequestId();
        }
        return "";
    }

    public final int getShowType() {
        return showType;
    }

    public final JSONArray getExtraArray() {
        return extraArray;
    }

    public final int getMixMode() {
        return mixMode;
    }

    public final long getImpressionTime() {
        return impressionTime;
    }

    public final JSONArray getSourceArray() {
        return sourceArray;
    }

    public final int getBidState() {
        return bidState;
    }

    public final int getBidResultState() {
        return bidResultState;
    }

    public final void markExpired() {
        // One-way change. No method here sets expired back to false.
        expired = true;
    }

    public final String getAdType() {
        return adType;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final double getTargetEcpm() {
        return targetEcpm;
    }

    public final long getCacheTime() {
        return cacheTime;
    }

    public final int getSourceLevel() {
        return sourceLevel;
    }

    public final int getAdStatus() {
        return adStatus;
    }

    public final int getSourceState() {
        return sourceState;
    }

    public final int getSortOrder() {
        return sortOrder;
    }

    public final long getLoadTimeout() {
        return loadTimeout;
    }

    public final int getLoadFlag() {
        return loadFlag;
    }

    public final double getPriceWeight() {
        return priceWeight;
    }

    public final double getMinEcpm() {
        return minEcpm;
    }

    public final int getSourceStatus() {
        return sourceStatus;
    }

    public final long getCacheValidTime() {
        // OfferTimeUtils derives the value from this offer's fields. This class keeps no result,
        // so each call asks again.
        return com.torvolia.core.common.util.OfferTimeUtils.getCacheValidTime(this);
    }

    public final int[] getIdArray() {
        return idArray;
    }

    public final int getSwitchFlag() {
        return switchFlag;
    }

    public final JSONArray getRulesArray() {
        return rulesArray;
    }

    public final int getListIndex() {
        return listIndex;
    }

    @Override
    public String toString() {
        // Gives Object's default class name and hash code, so logging an offer shows none of its
        // fields.
        return super.toString();
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setRequestNum(int requestNum) {
        this.requestNum = requestNum;
    }

    public final void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public final void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public final void setDisplayIndex(int displayIndex) {
        this.displayIndex = displayIndex;
    }

    public final void setShowType(int showType) {
        this.showType = showType;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setSourceState(int sourceState) {
        this.sourceState = sourceState;
    }

    public final void setLoadFlag(int loadFlag) {
        this.loadFlag = loadFlag;
    }

    public final void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }

    public final void setDailyCap(int dailyCap) {
        this.dailyCap = dailyCap;
    }

    public final void setSourceStatus(int sourceStatus) {
        this.sourceStatus = sourceStatus;
    }

    public final void setFilterReason(int filterReason) {
        this.filterReason = filterReason;
    }

    public final void setRankOrder(int rankOrder) {
        this.rankOrder = rankOrder;
    }

    public final void setTrackingFlag(int trackingFlag) {
        this.trackingFlag = trackingFlag;
    }

    public final void setAutoRefresh(int autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setSwitchFlag(int switchFlag) {
        this.switchFlag = switchFlag;
    }

    public final void setSourceLevel(int sourceLevel) {
        this.sourceLevel = sourceLevel;
    }

    public final void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public final void setEcpmSource(int ecpmSource) {
        this.ecpmSource = ecpmSource;
    }

    public final void setHourlyCap(int hourlyCap) {
        this.hourlyCap = hourlyCap;
    }

    public final void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public final void setBidRequestType(int bidRequestType) {
        this.bidRequestType = bidRequestType;
    }

    public final void setReportLevel(int reportLevel) {
        this.reportLevel = reportLevel;
    }

    public final void setSecondPriceType(int secondPriceType) {
        this.secondPriceType = secondPriceType;
    }

    public final void setClickLimit(int clickLimit) {
        this.clickLimit = clickLimit;
    }

    public final int getSortIndex() {
        return sortIndex;
    }

    public final void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public final void setPrecacheMode(int precacheMode) {
        this.precacheMode = precacheMode;
    }

    public final void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public final void setAdFlag(int adFlag) {
        this.adFlag = adFlag;
    }

    public final String getAdId() {
        return adId;
    }

    public final void setMixMode(int mixMode) {
        this.mixMode = mixMode;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final void setCustomData(String customData) {
        this.customData = customData;
    }

    public final void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public final void setSlotCount(int slotCount) {
        // Stores any value unchanged. Clamping to 1 happens only when the value is read through
        // getSlotCount.
        this.slotCount = slotCount;
    }

    public final void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public final void setRefreshFlag(int refreshFlag) {
        this.refreshFlag = refreshFlag;
    }

    public final void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public final void setSortRank(int sortRank) {
        this.sortRank = sortRank;
    }

    public final void setBidCount(int bidCount) {
        this.bidCount = bidCount;
    }

    public final void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public final void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public final void setBidResultState(int bidResultState) {
        this.bidResultState = bidResultState;
    }

    public final void setFetchCount(int fetchCount) {
        this.fetchCount = fetchCount;
    }

    public final void setShowPriority(int showPriority) {
        this.showPriority = showPriority;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setEcpmLevel(int ecpmLevel) {
        this.ecpmLevel = ecpmLevel;
    }

    public final void setLegacyBidType(int legacyBidType) {
        this.legacyBidType = legacyBidType;
    }

    public final void setTierIndex(int tierIndex) {
        this.tierIndex = tierIndex;
    }

    public final void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public final void setAdSourceType(int adSourceType) {
        this.adSourceType = adSourceType;
    }

    public final void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    private void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public final void setSourceMode(int sourceMode) {
        this.sourceMode = sourceMode;
    }

    public final void setShowInterval(long showInterval) {
        this.showInterval = showInterval;
    }

    public final void setPacing(long pacing) {
        this.pacing = pacing;
    }

    public final void setFailRetryInterval(long failRetryInterval) {
        this.failRetryInterval = failRetryInterval;
    }

    public final void setRequestTimeout(long requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public final void setAdSourceContent(String adSourceContent) {
        this.adSourceContent = adSourceContent;
    }

    public final void setStatusUpdateTime(long statusUpdateTime) {
        this.statusUpdateTime = statusUpdateTime;
    }

    public final void setAdType(String adType) {
        this.adType = adType;
    }

    public final void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public final void setCacheExpireTime(long cacheExpireTime) {
        this.cacheExpireTime = cacheExpireTime;
    }

    public final void setRmbPrice(double rmbPrice) {
        this.rmbPrice = rmbPrice;
    }

    public final void setHeaderBidding(int headerBidding) {
        this.headerBidding = headerBidding;
    }

    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public final void setImpressionTime(long impressionTime) {
        this.impressionTime = impressionTime;
    }

    public final void setLoadTimeout(long loadTimeout) {
        this.loadTimeout = loadTimeout;
    }

    public final void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public final void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public final void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public final void setBidPayload(String bidPayload) {
        this.bidPayload = bidPayload;
    }

    public final void setExtraContent(String extraContent) {
        this.extraContent = extraContent;
    }

    public final void setAdId(String adId) {
        this.adId = adId;
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public final void setBidTimeout(long bidTimeout) {
        this.bidTimeout = bidTimeout;
    }

    public final void setUnitGroupId(String unitGroupId) {
        this.unitGroupId = unitGroupId;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public final void setRequest(TUAdRequest request) {
        this.request = request;
    }

    public final void setCapResetTime(long capResetTime) {
        this.capResetTime = capResetTime;
    }

    public final void setBidTokenValidity(long bidTokenValidity) {
        this.bidTokenValidity = bidTokenValidity;
    }

    public final void setAdapterClassName(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final void setMinEcpm(double minEcpm) {
        this.minEcpm = minEcpm;
    }

    public final void setBidFloor(double bidFloor) {
        this.bidFloor = bidFloor;
    }

    public final void setEcpmRate(double ecpmRate) {
        this.ecpmRate = ecpmRate;
    }

    public final void setNetworkFirmId(int networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public final void setBaseEcpm(double baseEcpm) {
        this.baseEcpm = baseEcpm;
    }

    public final void setTargetEcpm(double targetEcpm) {
        this.targetEcpm = targetEcpm;
    }

    public final void setPriceWeight(double priceWeight) {
        this.priceWeight = priceWeight;
    }

    public final void setSortPrice(double sortPrice) {
        this.sortPrice = sortPrice;
    }

    private void setBidOffer(BidOffer bidOffer) {
        // Private, so code outside the class can attach a bid offer only through updateBidResult
        // or updateFromOffer.
        this.bidOffer = bidOffer;
    }

    public final void setBidArray(JSONArray bidArray) {
        this.bidArray = bidArray;
    }

    public final void setAdSourceName(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public final void setFilterArray(JSONArray filterArray) {
        this.filterArray = filterArray;
    }

    public final void setSourceArray(JSONArray sourceArray) {
        this.sourceArray = sourceArray;
    }

    public final void setExtraArray(JSONArray extraArray) {
        this.extraArray = extraArray;
    }

    public final void setTrackArray(JSONArray trackArray) {
        this.trackArray = trackArray;
    }

    public final void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public final void setOfferSource(BidOffer offerSource) {
        this.offerSource = offerSource;
    }

    private int compareWith(AdOffer other) {
        // Same delegation as compareTo, but typed, so it needs no cast.
        return com.torvolia.core.common.util.OfferComparator.compare(this, other);
    }

    // Copies the bid result of another offer for the same ad source
    public final synchronized void updateFromOffer(AdOffer other, int bidStatus, int bidResultState, int bidSourceType) {
        // Does nothing when the ad source ids differ. Throws NullPointerException if other is null
        // or other.adSourceId is null, while a null adSourceId on this offer simply fails to
        // match. Runs under this object's monitor, so two calls on the same offer do not
        // interleave.
        if (other.adSourceId.equals(adSourceId)) {
            price = other.price;
            sortPrice = other.sortPrice;
            rmbPrice = other.rmbPrice;
            currency = other.currency;
            this.bidResultState = bidResultState;
            token = other.token;
            offerId = other.offerId;
            // Resets any -1 left by invalidateBidState, in the same way as updateBidResult.
            bidState = 0;
            // A bidStatus argument of 0 means keep the other offer's status. For example, argument
            // 0 with other.bidStatus 3 gives 3, and argument 2 gives 2 whatever the other holds.
            if (bidStatus == 0) {
                this.bidStatus = other.bidStatus;
            } else {
                this.bidStatus = bidStatus;
            }
            // The payload is always copied here, while updateBidResult empties it only when
            // bidSourceType is 1.
            bidPayload = other.bidPayload;
            // Assigns references, so this offer and other end up sharing the same BidOffer and
            // BidDetail objects.
            bidOffer = other.bidOffer;
            this.bidSourceType = bidSourceType;
            bidDetail = other.bidDetail;
        }
    }

    public final void setCurrency(TUAdConst.CURRENCY currency) {
        this.currency = currency;
    }

    public final void setIdArray(int[] idArray) {
        this.idArray = idArray;
    }

    public final void setRulesArray(JSONArray rulesArray) {
        this.rulesArray = rulesArray;
    }

    public final void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    public final void setBidDetail(BidDetail bidDetail) {
        this.bidDetail = bidDetail;
    }

    // Material type: 3/4 landscape/portrait video, 5 multiple images, 1/2 landscape/portrait image
    public final void setNativeMaterial(BaseAd ad) {
        // Each value starts at its null-ad default. The branches below overwrite it only when an
        // ad is given and its type matches.
        int materialType = 0;
        String text = "";
        int nativeAdInteractionType;
        String appPackageName;
        String publisherName;
        if (ad != null) {
            String title = ad.getTitle();
            nativeAdInteractionType = ad.getNativeAdInteractionType();
            TUAdAppInfo adAppInfo = ad.getAdAppInfo();
            if (adAppInfo != null) {
                // The publisher comes from the app info first. Without app info the text stays
                // empty and the package name becomes an empty string.
                text = adAppInfo.getPublisher();
                appPackageName = adAppInfo.getAppPackageName();
            } else {
                appPackageName = "";
            }
            // TextUtils.isEmpty is true for both null and an empty string, so a missing publisher
            // falls back to the description, which may itself be null.
            if (TextUtils.isEmpty(text)) {
                text = ad.getDescriptionText();
            }
            // TextUtils.equals returns false when comparing null with "1", so an ad with a null
            // type reaches the final branch and keeps type 0.
            if (TextUtils.equals(ad.getAdType(), "1")) {
                // Equal sides count as portrait: a 1280x720 video gives 3, while 720x1280 and
                // 720x720 both give 4.
                materialType = ad.getVideoWidth() > ad.getVideoHeight() ? 3 : 4;
                publisherName = text;
                text = title;
            } else if (TextUtils.equals(ad.getAdType(), "2")) {
                // More than one image URL wins over the size test. A list of 3 URLs gives 5, while
                // a single image of 1200x628 gives 1.
                if (ad.getImageUrlList() != null && ad.getImageUrlList().size() > 1) {
                    materialType = 5;
                    publisherName = text;
                    text = title;
                } else if (ad.getMainImageWidth() > ad.getMainImageHeight()) {
                    publisherName = text;
                    text = title;
                    materialType = 1;
                } else {
                    materialType = 2;
                    publisherName = text;
                    text = title;
                }
            } else {
                // Any other ad type still records title and publisher, but material type stays 0.
                publisherName = text;
                text = title;
            }
        } else {
            // A null ad still produces a full map: type 0, interaction type 0 and empty strings
            // for publisher and package. The title entry is "" because text was never reassigned.
            nativeAdInteractionType = 0;
            publisherName = "";
            appPackageName = "";
        }
        (nativeOjb = new HashMap<>()).put("native_material_type", materialType);
        nativeOjb.put("native_material_tittle", text);
        nativeOjb.put("native_material_publisher_name", publisherName);
        nativeOjb.put("native_material_package_name", appPackageName);
        nativeOjb.put("native_material_interaction_type", nativeAdInteractionType);
    }

    public void setListener(OfferListener listener) {
        this.listener = listener;
    }

    public final void updateBidResult(BidOffer bidOffer, int bidStatus, int bidResultState, int bidSourceType) {
        // Throws NullPointerException on a null bidOffer, because it reads from that object at
        // once. bidResultState is assigned first, so a null bidOffer leaves that one field already
        // changed.
        this.bidResultState = bidResultState;
        price = bidOffer.getPrice();
        sortPrice = bidOffer.getSortPrice();
        rmbPrice = bidOffer.getRmbPrice();
        currency = bidOffer.getCurrency();
        // token and offerId are read straight from BidOffer fields, while the prices and currency
        // go through its getters.
        token = bidOffer.token;
        offerId = bidOffer.offerId;
        bidState = 0;
        this.bidStatus = bidStatus;
        this.bidOffer = bidOffer;
        this.bidSourceType = bidSourceType;
        // A source type of 1 empties the payload. For any other source type the previous
        // bidPayload is kept unchanged.
        if (bidSourceType == 1) {
            bidPayload = "";
        }
        // Only updates a detail that is already attached. When bidDetail is null, the bidder name,
        // info and type from the bid offer are not kept.
        if (bidDetail != null) {
            String bidderName = bidOffer.getBidderName();
            int bidderType = bidOffer.getBidderType();
            String bidderInfo = bidOffer.getBidderInfo();
            bidDetail.setBidderName(bidderName);
            bidDetail.setBidderInfo(bidderInfo);
            bidDetail.setBidderType(bidderType);
        }
    }
}
