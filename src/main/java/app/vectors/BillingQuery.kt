package app.vectors

import android.content.Context
import android.os.Bundle
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Purchase queries of the old in-app billing service (IInAppBillingService, API 3 and 6), reached
 * through reflection on the bound service object; each gives the purchases' JSON.
 */
object BillingQuery {
    private const val SERVICE = "com.android.vending.billing.IInAppBillingService"

    @JvmStatic
    fun findClass(context: Context, name: String): Class<*>? = try {
        context.classLoader.loadClass(name)
    } catch (e: ClassNotFoundException) {
        null
    }

    @JvmStatic
    fun findMethod(clazz: Class<*>, name: String): Method? = clazz.methods.firstOrNull { it.name == name }

    /** The current in-app purchases; empty without a service object. */
    @JvmStatic
    fun queryPurchases(context: Context, binder: Any?): ArrayList<String> =
        filterPurchases(queryPurchasesOfType(context, binder, "inapp"))

    /** The current purchases of [type] ("inapp" or "subs"). */
    @JvmStatic
    fun queryPurchasesOfType(context: Context, binder: Any?, type: String): ArrayList<String> =
        call(context, binder, "getPurchases", 3, context.packageName, type, null)

    /** The in-app purchase history. */
    @JvmStatic
    fun queryPurchaseHistory(context: Context, binder: Any?): ArrayList<String> =
        call(context, binder, "getPurchaseHistory", 6, context.packageName, "inapp", null, Bundle())

    /** The purchases that are JSON objects naming a product, each once. */
    @JvmStatic
    fun filterPurchases(purchases: ArrayList<String>): ArrayList<String> {
        val result = ArrayList<String>()
        for (purchase in purchases) {
            val productId = try {
                JSONObject(purchase).optString("productId")
            } catch (e: Exception) {
                ""
            }
            if (productId.isNotEmpty() && purchase !in result) result.add(purchase)
        }
        return result
    }

    private fun call(context: Context, binder: Any?, name: String, vararg args: Any?): ArrayList<String> {
        if (binder == null) return ArrayList()
        val service = findClass(context, SERVICE) ?: return ArrayList()
        val method = findMethod(service, name) ?: return ArrayList()
        val bundle = try {
            method.invoke(binder, *args) as? Bundle
        } catch (e: Exception) {
            null
        }
        return bundle?.getStringArrayList("INAPP_PURCHASE_DATA_LIST") ?: ArrayList()
    }
}
