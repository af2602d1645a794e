package prefs

import android.content.Context
import com.bumptech.glide.manager.u3c04_2
import kotlin.reflect.KProperty

/**
 * A named preference file of its own (for example "other.prefs_sr", the share-link open counts):
 * getInt reads a count, put writes one.
 *
 * The companion is the app's stored settings under the names many features use; each reads and
 * writes the same preference as the matching member of appprefs.Prefs. allowedPref, unlockedPref
 * and grantedPref are the delegates of appprefs.Prefs' isCloakPass, isNeedShowDownload and
 * isReferrerPass, read and written with their property from delegatedProperties (appprefs.Prefs'
 * properties in declaration order).
 */
class Prefs(context: Context, name: String) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun put(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            appprefs.Prefs::shareLinkId,
            appprefs.Prefs::mDayShowAdCount,
            appprefs.Prefs::isUploadAppDownloadEvent,
            appprefs.Prefs::lastBrowserLoadUrl,
            appprefs.Prefs::isShowedBroGuide,
            appprefs.Prefs::mDistinctId,
            appprefs.Prefs::isReferrerPass,
            appprefs.Prefs::isCloakPass,
            appprefs.Prefs::isNeedShowDownload,
        )

        @JvmField
        val grantedPref = u3c04_2("key_prefs_referrer_pass", false)

        @JvmField
        val allowedPref = u3c04_2("key_prefs_cloak_pass", false)

        @JvmField
        val unlockedPref = u3c04_2("key_prefs_main_download_show", false)

        /** The premium offer shows its discount, the struck-through reference price. */
        @JvmStatic
        fun isPremium(): Boolean = appprefs.Prefs.isVipDiscount()

        /** The user bought premium (exposure group "buy"). */
        @JvmStatic
        val flagA: Boolean
            get() = appprefs.Prefs.mVipEnable

        /** The share link the user came through (exposure group "web" when set). */
        @JvmStatic
        val flagB: String
            get() = appprefs.Prefs.shareLinkId

        /** The exposure group last reported (key_prefs_last_user_attr). */
        @JvmStatic
        var flagC: Int
            get() = appprefs.Prefs.lastUserAttr
            set(value) {
                appprefs.Prefs.lastUserAttr = value
            }

        @JvmStatic
        var pendingLinkId: String
            get() = appprefs.Prefs.shareLinkId
            set(value) {
                appprefs.Prefs.shareLinkId = value
            }

        /** The first open through a link after install is still to be reported (down_app). */
        @JvmStatic
        var needDownAppReport: Boolean
            get() = appprefs.Prefs.isUploadAppDownloadEvent
            set(value) {
                appprefs.Prefs.isUploadAppDownloadEvent = value
            }

        @JvmStatic
        var updateWindow: Int
            get() = appprefs.Prefs.mUpdateWindow
            set(value) {
                appprefs.Prefs.mUpdateWindow = value
            }

        @JvmStatic
        var updateLink: String
            get() = appprefs.Prefs.mUpdateLink
            set(value) {
                appprefs.Prefs.mUpdateLink = value
            }

        /** The weekly-premium A/B group ("Premium_weekly_AB"). */
        @JvmStatic
        var premiumWeeklyAb: String
            get() = appprefs.Prefs.mSubWeekABC
            set(value) {
                appprefs.Prefs.mSubWeekABC = value
            }

        /** The weekly product variant ("B", "C" or another), the same A/B group. */
        @JvmStatic
        val productVariant: String
            get() = appprefs.Prefs.mSubWeekABC

        @JvmStatic
        var channelRecAb: String
            get() = appprefs.Prefs.mChannelRecAB
            set(value) {
                appprefs.Prefs.mChannelRecAB = value
            }

        @JvmStatic
        var vipDiscount: Boolean
            get() = appprefs.Prefs.mVipDiscount
            set(value) {
                appprefs.Prefs.mVipDiscount = value
            }

        @JvmStatic
        var autoVipPage: String
            get() = appprefs.Prefs.mAutoVipPage
            set(value) {
                appprefs.Prefs.mAutoVipPage = value
            }

        @JvmStatic
        var clickbaitConfig: String
            get() = appprefs.Prefs.clickbaitInfo
            set(value) {
                appprefs.Prefs.clickbaitInfo = value
            }

        /** When the premium bought ends (ms). */
        @JvmStatic
        var expiresDateMs: Long
            get() = appprefs.Prefs.mVipDeadline
            set(value) {
                appprefs.Prefs.mVipDeadline = value
            }

        @JvmStatic
        fun savePurchaseProductId(productId: String) {
            appprefs.Prefs.mSubId = productId
        }

        /** The day's show record of the player's acceleration card (JSON). */
        @JvmStatic
        var dailyRecord: String
            get() = appprefs.Prefs.mDayShowAdCount
            set(value) {
                appprefs.Prefs.mDayShowAdCount = value
            }
    }
}
