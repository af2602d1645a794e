/*
 * Holds the fields of one ad offer: creative and tracking urls, app details, bid data and display
 * state. These sit behind plain getters and setters, and display decisions are derived from them.
 * Subclasses supply the format, a unique key, and the resource url lists for a setting type T. The
 * shared logic picks the end card mode from the attached OfferSetting and the urls present, and
 * lists the built-in template resources a setting needs. Setters do no validation, so the derived
 * answers depend on which fields callers have filled before asking.
 */
package com.torvolia.core.common.ad;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.torvolia.core.common.util.RegionUtils;
import com.torvolia.core.common.util.ResourceLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/**
 * T narrows the setting accepted by the resource methods and resolveTargetUrl; the stored
 * offerSetting field keeps the base OfferSetting type.
 */
public abstract class BaseAdInfo<T extends OfferSetting> implements Serializable {
    public static final int FORMAT_REWARDED_VIDEO = 1;
    public static final int FORMAT_INTERSTITIAL = 3;
    public static final int FORMAT_SPLASH = 4;
    public static final int FORMAT_NATIVE = 2;
    public static final int DEFAULT_MAX_COUNT = 10;
    public static final int FULL_SCREEN_TYPE_NORMAL = 1;
    public static final int FULL_SCREEN_TYPE_HALF = 2;
    public static final int SPLASH_INSIDE_AD = 1;
    public static final int SPLASH_OUTSIDE_AD = 2;
    private String requestId;
    protected String adLogoUrl;
    protected String offerId;
    protected String appVersion;
    protected int videoDuration;
    protected String clickUrl;
    /**
     * getHtmlEndCardUrl and getEndCardMode test this for null before use; hasImageEndCard reads it
     * when resourceType is 2.
     */
    protected OfferSetting offerSetting;
    protected String deeplinkUrl;
    /**
     * Transient, so Java serialization skips it and a deserialized instance has a null bitmap
     * until setIconBitmap is called.
     */
    protected transient Bitmap iconBitmap;
    protected String packageName;
    protected String imageUrl;
    protected String endCardImageUrl;
    /**
     * hasImageEndCard treats 1 and 2 specially; any other value never yields an image end card.
     */
    protected int resourceType;
    protected String publisher;
    protected String permissionUrl;
    protected String title;
    protected String privacyUrl;
    private String placementId;
    protected String description;
    protected int videoWidth;
    protected int videoHeight;
    protected String iconUrl;
    protected String ctaText;
    protected int imageWidth;
    protected int imageHeight;
    protected String appName;
    protected long expireTime;
    protected String adChoiceUrl;
    protected String impressionTrackUrl;
    private int retryCount;
    protected String clickTrackUrl;
    protected String creativeId;
    /**
     * Stays -1 until setCacheIndex assigns a position.
     */
    protected int cacheIndex = -1;
    protected int clickMode;
    /**
     * Set by markShown and never cleared within this class.
     */
    protected boolean shown = false;
    protected int orientation;
    protected int skipTime;
    private boolean clicked;
    private String unitId;
    protected String htmlUrl;
    /**
     * The three notice urls start as empty strings rather than null, so their getters return ""
     * until a setter runs.
     */
    private String lossNoticeUrl = "";
    private String displayNoticeUrl = "";
    private String winNoticeUrl = "";
    private String campaignId;
    protected String bannerImageUrl;
    private String landingPageUrl;
    private String storeUrl;
    private String extraInfo;
    private String imageListJson;
    protected String targetUrl;
    protected String starRating;
    private String videoCoverUrl;
    private String downloadUrl;
    private String appSize;
    private String developer;
    protected int offerType;
    protected String bidId;
    private int priority;
    protected String label;
    protected int adFormat;
    protected int sourceType;
    protected String videoUrl;
    protected String category;
    protected String bidPrice;
    protected String currency;
    protected String adMarkup;

    public static final class Mode {
        public static final int BIDDING = 2;
        public static final int CACHE = 3;
        public static final int OFFLINE = 1;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getBidId() {
        return this.bidId;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getBidPrice() {
        return this.bidPrice;
    }

    public final int getVideoHeight() {
        return this.videoHeight;
    }

    public final String getPublisher() {
        return this.publisher;
    }

    public final String getPermissionUrl() {
        return this.permissionUrl;
    }

    public final int getImageHeight() {
        return this.imageHeight;
    }

    public final String getPrivacyUrl() {
        return this.privacyUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getAppName() {
        return this.appName;
    }

    /**
     * True only when publisher, appVersion, privacyUrl and permissionUrl are all non-empty; any
     * single null or empty one gives false.
     */
    public final boolean hasAppInfo() {
        return (TextUtils.isEmpty(this.publisher) || TextUtils.isEmpty(this.appVersion) || TextUtils.isEmpty(this.privacyUrl)) ? false : !TextUtils.isEmpty(this.permissionUrl);
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final Bitmap getIconBitmap() {
        return this.iconBitmap;
    }

    public final int getVideoWidth() {
        return this.videoWidth;
    }

    public final int getOfferType() {
        return this.offerType;
    }

    /**
     * Any non-empty videoUrl counts; the url itself is not checked further.
     */
    public final boolean hasVideo() {
        return !TextUtils.isEmpty(this.videoUrl);
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    /**
     * Returns the stored value from setAdFormat. This can differ from the subclass-defined
     * getFormat(): isSplash reads this field, while getTemplateResources reads getFormat().
     */
    public final int getAdFormat() {
        return this.adFormat;
    }

    public abstract int getFormat();

    /**
     * Overridable default; only subclasses can report a custom offer.
     */
    public boolean isCustomOffer() {
        return false;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final boolean isClicked() {
        return this.clicked;
    }

    public final int getImageWidth() {
        return this.imageWidth;
    }

    // Resource type 1 always qualifies; type 2 depends on the setting's format and on which urls are present.
    public final boolean hasImageEndCard() {
        // Preset to 2 so that the "2" case, which only breaks, leaves the index at 2.
        int formatIndex = 2;
        int resourceType = this.resourceType;
        if (resourceType == 1) {
            return true;
        }
        if (resourceType == 2) {
            // The setting's format is mapped from its decimal string: "0" to "4" give 0 to 4, and
            // anything else gives -1. offerSetting must be set on this path.
            String format = String.valueOf(this.offerSetting.getAdFormat());
            switch (format) {
                case "0":
                    formatIndex = 0;
                    break;
                case "1":
                    formatIndex = 1;
                    break;
                case "2":
                    break;
                case "3":
                    formatIndex = 3;
                    break;
                case "4":
                    formatIndex = 4;
                    break;
                default:
                    formatIndex = -1;
                    break;
            }
            // Example: resourceType 2, format 1, with both image and video urls set, gives true.
            // The same offer with format 2 gives false, because a video url is present.
            switch (formatIndex) {
                case 0:
                case 2:
                case 4:
                    // Formats 0, 2 and 4 need an image and no video; other combinations fall
                    // through to false.
                    if (TextUtils.isEmpty(this.videoUrl) && !TextUtils.isEmpty(this.imageUrl)) {
                        return true;
                    }
                    break;
                case 1:
                case 3:
                    return !TextUtils.isEmpty(this.imageUrl);
                default:
                    break;
            }
        }
        return false;
    }

    public final String getImpressionTrackUrl() {
        return this.impressionTrackUrl;
    }

    public final String getClickTrackUrl() {
        return this.clickTrackUrl;
    }

    public final boolean isShown() {
        return this.shown;
    }

    public final boolean isSplash() {
        return this.adFormat == FORMAT_SPLASH;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * One-way flag: nothing in this class resets shown, and markClicked works the same way for
     * clicked.
     */
    public final void markShown() {
        this.shown = true;
    }

    public final String getCampaignId() {
        return this.campaignId;
    }

    public final String getWinNoticeUrl() {
        return this.winNoticeUrl;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final int getResourceType() {
        return this.resourceType;
    }

    public final void markClicked() {
        this.clicked = true;
    }

    public final int getSkipTime() {
        return this.skipTime;
    }

    public final int getClickMode() {
        return this.clickMode;
    }

    public final int getCacheIndex() {
        return this.cacheIndex;
    }

    public abstract String getUniqueKey();

    public final void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }

    public final void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public final String getEndCardImageUrl() {
        return this.endCardImageUrl;
    }

    public final String getLossNoticeUrl() {
        return this.lossNoticeUrl;
    }

    /**
     * Empty string, not null, when no setting is attached.
     */
    public final String getHtmlEndCardUrl() {
        if (this.offerSetting != null) {
            return this.offerSetting.getHtmlEndCardUrl();
        }
        return "";
    }

    // 3: html end card, 2: image end card, 1: default.
    public final int getEndCardMode() {
        // Html mode needs a setting, switch value 1 and a non-empty html url; for setting format 1
        // it also needs a video url. Example: switch 1, html url set, format 1, no video: html
        // mode is skipped and hasImageEndCard decides between 2 and 1.
        if (this.offerSetting != null && this.offerSetting.getHtmlEndCardSwitch() == 1 && !TextUtils.isEmpty(this.offerSetting.getHtmlEndCardUrl())
                && (this.offerSetting.getAdFormat() != 1 || !TextUtils.isEmpty(this.videoUrl))) {
            return 3;
        } else if (hasImageEndCard()) {
            return 2;
        } else {
            return 1;
        }
    }

    public final String getDisplayNoticeUrl() {
        return this.displayNoticeUrl;
    }

    public final OfferSetting getOfferSetting() {
        return this.offerSetting;
    }

    public final String getLandingPageUrl() {
        return this.landingPageUrl;
    }

    public final String getImageListJson() {
        return this.imageListJson;
    }

    public final String getStoreUrl() {
        return this.storeUrl;
    }

    public final JSONArray getImageList() {
        // Parses anew on each call, so a later setImageListJson shows up on the next call. An
        // empty or unparsable string yields null, never an exception, since any Throwable is
        // caught.
        if (!TextUtils.isEmpty(this.imageListJson)) {
            try {
                return new JSONArray(this.imageListJson);
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    public final String getClickUrl() {
        return this.clickUrl;
    }

    public final String getExtraInfo() {
        return this.extraInfo;
    }

    public final String getDeeplinkUrl() {
        return this.deeplinkUrl;
    }

    public final String getVideoCoverUrl() {
        return this.videoCoverUrl;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final String getAppSize() {
        return this.appSize;
    }

    public final String getDeveloper() {
        return this.developer;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getAdChoiceUrl() {
        return this.adChoiceUrl;
    }

    public final String getStarRating() {
        return this.starRating;
    }

    public final String getBannerImageUrl() {
        return this.bannerImageUrl;
    }

    public final String getHtmlUrl() {
        return this.htmlUrl;
    }

    public final void setEndCardImageUrl(String endCardImageUrl) {
        this.endCardImageUrl = endCardImageUrl;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    public final String getAdMarkup() {
        return this.adMarkup;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final int getVideoDuration() {
        return this.videoDuration;
    }

    public final String getCreativeId() {
        return this.creativeId;
    }

    public final String getCtaText() {
        return this.ctaText;
    }

    public final String getOfferId() {
        return this.offerId;
    }

    private int getSourceType() {
        return this.sourceType;
    }

    private int getPriority() {
        return this.priority;
    }

    private String getAdLogoUrl() {
        return this.adLogoUrl;
    }

    public final void setAdFormat(int adFormat) {
        this.adFormat = adFormat;
    }

    public final void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public final void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public final void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public final void setClickMode(int clickMode) {
        this.clickMode = clickMode;
    }

    public final void setCacheIndex(int cacheIndex) {
        this.cacheIndex = cacheIndex;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final boolean isVideoUrl(String url) {
        // TextUtils.equals counts two nulls as equal, so the emptiness check stops a null url from
        // matching an unset videoUrl.
        return TextUtils.equals(this.videoUrl, url) && !TextUtils.isEmpty(url);
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public final void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public final void setLossNoticeUrl(String lossNoticeUrl) {
        this.lossNoticeUrl = lossNoticeUrl;
    }

    public final void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public final void setDeveloper(String developer) {
        this.developer = developer;
    }

    public final void setDisplayNoticeUrl(String displayNoticeUrl) {
        this.displayNoticeUrl = displayNoticeUrl;
    }

    public final void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final void setImageListJson(String imageListJson) {
        this.imageListJson = imageListJson;
    }

    public final void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public final void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public final void setImpressionTrackUrl(String impressionTrackUrl) {
        this.impressionTrackUrl = impressionTrackUrl;
    }

    public final void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public final void setWinNoticeUrl(String winNoticeUrl) {
        this.winNoticeUrl = winNoticeUrl;
    }

    public final void setClickTrackUrl(String clickTrackUrl) {
        this.clickTrackUrl = clickTrackUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public final void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    public final void setAdChoiceUrl(String adChoiceUrl) {
        this.adChoiceUrl = adChoiceUrl;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setAdMarkup(String adMarkup) {
        this.adMarkup = adMarkup;
    }

    public final void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public final void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public final void setAdLogoUrl(String adLogoUrl) {
        this.adLogoUrl = adLogoUrl;
    }

    public final void setOfferType(int offerType) {
        this.offerType = offerType;
    }

    public final void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void setPermissionUrl(String permissionUrl) {
        this.permissionUrl = permissionUrl;
    }

    public final void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public final void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setOfferSetting(OfferSetting offerSetting) {
        this.offerSetting = offerSetting;
    }

    /**
     * Each subclass defines both lists for its own setting type; getTemplateResources separately
     * covers the built-in template names.
     */
    public abstract List<String> getPreloadResources(T setting);

    public abstract List<String> getResourceUrls(T setting);

    /**
     * The default ignores the setting and returns the stored targetUrl; subclasses can override it
     * because it is not final.
     */
    public String resolveTargetUrl(T setting) {
        return this.targetUrl;
    }

    public final void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public final void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public final void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    // Collects the names of the built-in template resources the given setting needs.
    public final List<String> getTemplateResources(T setting) {
        // A HashSet, so a name requested by several branches, such as g2c_finger_icon, appears
        // once in the result.
        Set<String> resources = new HashSet<>();
        // Applies to every setting format, before the format-specific branches below.
        if (setting.getGuideClickType() == 1) {
            ResourceLoader.getInstance().addResource(resources, "g2c_finger_icon");
        }
        // Setting format 1 draws on the end card type, the guide click type, the finger settings
        // and the reward tip type.
        if (setting.getAdFormat() == 1) {
            if (setting.getEndCardType() == 3) {
                ResourceLoader.getInstance().addResource(resources, "ec_rp_top");
            }
            if (setting.getEndCardType() == 2) {
                ResourceLoader.getInstance().addResource(resources, "g2c_finger_icon");
            }
            if (setting.getEndCardType() == 4) {
                ResourceLoader.getInstance().addResource(resources, "ec_sec_poster");
            }
            if (setting.getGuideClickType() == 1) {
                ResourceLoader.getInstance().addResource(resources, "g2c_chop");
                ResourceLoader.getInstance().addResource(resources, "g2c_gift_icon");
                ResourceLoader.getInstance().addResource(resources, "g2c_ribbon_bg");
                ResourceLoader.getInstance().addResource(resources, "g2c_finger_icon_v2");
                ResourceLoader.getInstance().addResource(resources, "g2c_lucky_bag");
                ResourceLoader.getInstance().addResource(resources, "g2c_lucky_bag_v2");
            }
            // The finger icon for finger guide type 2 is requested only when the offer has no
            // video url.
            if (TextUtils.isEmpty(this.videoUrl) && setting.getFingerGuideType() == 2) {
                ResourceLoader.getInstance().addResource(resources, "g2c_finger_icon");
            }
            if (setting.getFingerIconType() == 1) {
                ResourceLoader.getInstance().addResource(resources, "g2c_finger_icon");
            }
            if (setting.getRewardTipType() == 3) {
                ResourceLoader.getInstance().addResource(resources, "g2c_finger_icon_v2");
            }
            if (setting.getRewardTipType() == 2) {
                // Reward tip type 2 picks one of two completion images, depending on
                // RegionUtils.isChina().
                if (RegionUtils.isChina()) {
                    ResourceLoader.getInstance().addResource(resources, "rv_task_complete_cn");
                } else {
                    ResourceLoader.getInstance().addResource(resources, "rv_task_complete");
                }
            }
        }
        // Setting format 3 shares the end card choices of format 1 but adds animation and letter
        // resources instead of guide and reward ones.
        if (setting.getAdFormat() == 3) {
            if (setting.getEndCardType() == 3) {
                ResourceLoader.getInstance().addResource(resources, "ec_rp_top");
            }
            if (setting.getEndCardType() == 2) {
                ResourceLoader.getInstance().addResource(resources, "g2c_finger_icon");
            }
            if (setting.getEndCardType() == 4) {
                ResourceLoader.getInstance().addResource(resources, "ec_sec_poster");
            }
            if (setting.getAnimationStyle() == 2) {
                ResourceLoader.getInstance().addResource(resources, "am_bubble");
            }
            if (setting.getLetterType() == 1) {
                ResourceLoader.getInstance().addResource(resources, "letter_bg");
                ResourceLoader.getInstance().addResource(resources, "letter_icon");
            }
            if (setting.getFingerIconType() == 1) {
                ResourceLoader.getInstance().addResource(resources, "g2c_finger_icon");
            }
        }
        // Setting format 4 covers animation wrappers, the end card background when
        // splashEndCardTime is positive, and the background choice below.
        if (setting.getAdFormat() == 4) {
            if (setting.getAnimationStyle() == 2) {
                ResourceLoader.getInstance().addResource(resources, "am_bubble");
            }
            if (setting.getAnimationStyle() == 3) {
                ResourceLoader.getInstance().addResource(resources, "am_wrapper_top");
                ResourceLoader.getInstance().addResource(resources, "am_wrapper_right");
                ResourceLoader.getInstance().addResource(resources, "am_wrapper_left");
            }
            if (setting.getSplashEndCardTime() > 0) {
                ResourceLoader.getInstance().addResource(resources, "sp_ec_top_bg");
            }
            if (setting.getFingerIconType() == 1) {
                ResourceLoader.getInstance().addResource(resources, "g2c_finger_icon");
            }
            // The flag is 0 only for getFormat() 1 with a RewardedSetting whose style type is not
            // 2; otherwise it is 1.
            int customBackground = getFormat() == 1 && setting instanceof RewardedSetting && 2 != ((RewardedSetting) setting).getStyleType() ? 0 : 1;
            // For getFormat() 2 or 4 on a NativeAdInfo, backgroundMode overrides the flag.
            // Example: backgroundMode 0 gives 0, so splash background type 2 then adds
            // sp_am_bg_and.
            if ((getFormat() == 2 || getFormat() == 4) && this instanceof NativeAdInfo) {
                customBackground = 1 == ((NativeAdInfo) this).backgroundMode ? 1 : 0;
            }
            if (customBackground == 0 && setting.getSplashBackgroundType() == 2) {
                ResourceLoader.getInstance().addResource(resources, "sp_am_bg_and");
            }
        }
        // Copied out of the set, so the order of names in the returned list is not defined.
        return new ArrayList<>(resources);
    }
}
