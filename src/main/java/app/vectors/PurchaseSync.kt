package app.vectors

import android.content.Context
import com.facebook.appevents.u30ac_2
import org.json.JSONObject

/**
 * Logs the user's Play purchases as app events: [billingBinder] is the bound in-app billing
 * service object (null until ServiceInit has bound it).
 */
object PurchaseSync {
    @JvmField
    @Volatile
    var billingBinder: Any? = null

    /**
     * Logs each purchase of [purchases] (their JSON) once per process as a purchase, or as a
     * subscription when [isSubscription]; null or empty logs nothing.
     */
    @JvmStatic
    @Synchronized
    fun sendPurchases(context: Context, purchases: ArrayList<String>?, isSubscription: Boolean) {
        if (purchases == null) return
        for (purchase in purchases) {
            val json = try {
                JSONObject(purchase)
            } catch (e: Exception) {
                continue
            }
            val token = json.optString("purchaseToken", json.optString("productId"))
            if (!logged.add(token)) continue
            u30ac_2.Å(if (isSubscription) "Subscribe" else "fb_mobile_purchase", json.optString("productId"))
        }
    }

    private val logged = HashSet<String>()
}
