package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/** A CONNECTIVITY_CHANGE broadcast reaches the app's receiver and its observers. */
@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiverTest {

    @Test
    fun wifiComingBackReachesTheObservers() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val observer = NetworkChangeNotifier.observers.first()
        observer.lastStatus = NetworkType.NONE

        shadowOf(cm).setNetworkInfo(
            ConnectivityManager.TYPE_WIFI,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null)
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(NetworkType.WIFI, observer.lastStatus)
        assertEquals("The network is back", ShadowToast.getTextOfLatestToast())
    }
}
