/*
 * Gson-mapped ad settings: each property reads the JSON key named in its annotation. The list
 * properties hold AdInfo entries per placement, and the Int properties hold numeric settings.
 * Setters are private, so the values come only from deserialization, and absent keys keep null or
 * 0.
 */
package app.ads

import com.google.gson.annotations.SerializedName

class AdConfig2 {
    @SerializedName("differentInterval")
    var differentInterval: Int = 0
        private set
    @SerializedName("download")
    var downloadAds: List<AdInfo>? = null
        private set
    @SerializedName("downloadInterval")
    var downloadInterval: Int = 0
        private set
    @SerializedName("bannerHome")
    var bannerHomeAds: List<AdInfo>? = null
        private set
    @SerializedName("mixOpenWait")
    var mixOpenWait: Int = 0
        private set
    @SerializedName("nativePlay")
    var nativePlayAds: List<AdInfo>? = null
        private set
    @SerializedName("homeReward")
    var homeRewardAds: List<AdInfo>? = null
        private set
    @SerializedName("nativeList")
    var nativeListAds: List<AdInfo>? = null
        private set
    @SerializedName("open")
    var openAds: List<AdInfo>? = null
        private set
    /**
     * This JSON key is snake_case while the others are camelCase, so it has to match exactly.
     */
    @SerializedName("play_point_time")
    var playPointTime: Int = 0
        private set
    @SerializedName("sameInterval")
    var sameInterval: Int = 0
        private set
    @SerializedName("totalShowCount")
    var totalShowCount: Int = 0
        private set
    @SerializedName("playEnd")
    var playEndAds: List<AdInfo>? = null
        private set
}
