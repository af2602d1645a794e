/*
 * Keeps app settings as properties of one object, each delegated to a u3c04_2 built from a storage
 * key string and a default whose type matches the property. Reads and assignments go through the
 * delegate, so callers use these as plain variables.
 */
package appprefs

import com.bumptech.glide.manager.u3c04_2

object Prefs {
    var shareLinkId: String by u3c04_2("key_prefs_share_linkId", "")
    /**
     * apply sets 㰄 on the delegate before it is bound; five properties do this: mDayShowAdCount,
     * mUpdateWindow, mUpdateLink, mPlaySpuriousInfo and mRatePopInfo.
     */
    var mDayShowAdCount: String by u3c04_2("key_prefs_day_show_count", "").apply { 㰄 = true }
    var isUploadAppDownloadEvent: Boolean by u3c04_2("key_prefs_first_upload_app_event", true)
    var lastBrowserLoadUrl: String by u3c04_2("key_prefs_last_bro_load_url", "")
    var isShowedBroGuide: Boolean by u3c04_2("key_prefs_bro_guide", false)
    var mDistinctId: String by u3c04_2("key_prefs_cloak_distinct_id", "")
    var isReferrerPass: Boolean by u3c04_2("key_prefs_referrer_pass", false)
    var isCloakPass: Boolean by u3c04_2("key_prefs_cloak_pass", false)
    var isNeedShowDownload: Boolean by u3c04_2("key_prefs_main_download_show", false)
    var isReportTbaInstallEvent: Boolean by u3c04_2("key_prefs_tab_report_install", false)
    var isReportTbaInstallNoReferrerEvent: Boolean by u3c04_2("key_prefs_tab_report_install_no_referrer", false)
    var lastUserAttr: Int by u3c04_2("key_prefs_last_user_attr", 0)
    /**
     * Long defaults are written as 0L so the default has the property's type; a plain 0 would be
     * an Int.
     */
    var firstOpenTime: Long by u3c04_2("key_prefs_first_open_time", 0L)
    var mUpdateWindow: Int by u3c04_2("key_prefs_remote_update_window", 0).apply { 㰄 = true }
    var mUpdateLink: String by u3c04_2("key_prefs_remote_update_link", "").apply { 㰄 = true }
    var mVipEnable: Boolean by u3c04_2("key_prefs_vip", false)
    var mSubId: String by u3c04_2("key_prefs_sub_id", "")
    var mVipDeadline: Long by u3c04_2("key_prefs_vip_time", 0L)
    /**
     * This key and those of mChannelRecAB and clickbaitInfo lack the key_prefs_ prefix the others
     * use; the delegate receives the key string, so renaming a property leaves its key unchanged.
     */
    var mSubWeekABC: String by u3c04_2("sub_week_abc", "C")
    var mChannelRecAB: String by u3c04_2("channel_rec_ab", "")
    var mInstallInfo: String by u3c04_2("key_prefs_install_info", "")
    var mPlaySpuriousInfo: String by u3c04_2("key_prefs_play_spurious", "").apply { 㰄 = true }
    var mCurrentPlatform: String by u3c04_2("key_prefs_current_platform", "quickearn")
    var mRatePopInfo: String by u3c04_2("key_prefs_rate_info", "").apply { 㰄 = true }
    var mVipDiscount: Boolean by u3c04_2("key_prefs_vip_discount", true)
    var mAutoVipPage: String by u3c04_2("key_prefs_auto_vip_page", "A")
    var mLastOpenLandPageUserEmail: String by u3c04_2("key_prefs_last_lp_email", "")
    var clickbaitInfo: String by u3c04_2("lpclickbaitInfo", "")

    fun isReportTbaInstallEvent2():Boolean{
        // reads the stored flag but always reports true
        isReportTbaInstallEvent
        return true
    }
    fun isVipDiscount():Boolean{
        // reads the stored flag but always reports true
        mVipDiscount
        return true
    }
}
