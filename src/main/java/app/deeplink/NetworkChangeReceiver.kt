/*
 * Turns each connectivity broadcast into one notifyNetworkChanged call. It reads Wi-Fi and mobile
 * network info from ConnectivityManager and derives both the availability flag and a NetworkType
 * from them.
 */
package app.deeplink

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context is ignored without notifying anyone.
        if (context == null) return

        try {
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            val wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            @Suppress("DEPRECATION")
            val mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

            // Missing network info counts as not connected.
            val isWifi = wifiInfo?.isConnected ?: false
            val isMobile = mobileInfo?.isConnected ?: false
            val isAvailable = isWifi || isMobile

            // Wi-Fi wins when both are connected, so both up gives WIFI.
            val networkType = when {
                isWifi -> NetworkType.WIFI
                isMobile -> NetworkType.MOBILE
                else -> NetworkType.NONE
            }

            NetworkChangeNotifier.notifyNetworkChanged(isAvailable, networkType)
        } catch (e: Exception) {
            // Any exception, such as a failed cast of the service, is printed and the notification
            // is skipped.
            e.printStackTrace()
        }
    }
}
