package app.vectors

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.facebook.FacebookSdk

/**
 * Sets up the purchase logging of the old in-app billing service: when the service's stub class
 * exists, binds Play's billing service and keeps its interface object as PurchaseSync.billingBinder.
 */
object ServiceInit {
    private var started = false

    @JvmStatic
    @Synchronized
    fun initVectors() {
        if (started) return
        started = true
        val context = FacebookSdk.getApplicationContext()
        val stub = BillingQuery.findClass(context, "com.android.vending.billing.IInAppBillingService\$Stub") ?: return
        val asInterface = BillingQuery.findMethod(stub, "asInterface") ?: return
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                PurchaseSync.billingBinder = try {
                    asInterface.invoke(null, service)
                } catch (e: Exception) {
                    null
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                PurchaseSync.billingBinder = null
            }
        }
        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending")
        try {
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: SecurityException) {
            PurchaseSync.billingBinder = null
        }
    }
}
