/*
 * Passes connectivity changes to every registered observer. For each observer it logs in debug
 * builds. When the network is available, it passes a task to DownloadTaskManager.runOnMainThread
 * and may show a toast. When it is lost, it shows a download error toast if any tasks exist. With
 * no observers nothing happens, and these effects repeat once per observer.
 */
package app.deeplink

import android.util.Log
import com.quadevik.player.R
import debug.DebugConfig
import app.download.DownloadTaskManager
import app.main.NetworkObserver

object NetworkChangeNotifier {

    @JvmField
    val observers = arrayListOf<NetworkObserver>()

    @JvmField
    val receiver = NetworkChangeReceiver()

    @JvmStatic
    fun notifyNetworkChanged(isAvailable: Boolean, status: NetworkType) {
        for (observer in observers) {
            val logMsg = "network changed $isAvailable  status ${status.label}"
            if (DebugConfig.isDebug) {
                Log.e("network_disk", logMsg)
            }

            if (isAvailable) {
                DownloadTaskManager.runOnMainThread(com.applovin.impl.sdk.u34a1_2(22))

                // The toast shows only when this observer moves into a status whose code is 0 from
                // a different one.
                if (observer.lastStatus.code != status.code && status.code == 0) {
                    ByteTransform.showToast(R.string.no_net_dialog_back_info, false)
                }
            } else {
                // Both active and waiting download tasks count; either kind alone is enough for
                // the toast.
                val totalTasks = DownloadTaskManager.activeTasks.size + DownloadTaskManager.waitingTasks.size
                if (totalTasks > 0) {
                    ByteTransform.showToast(R.string.download_error_network, true)
                }
            }

            // Updated after the checks so the comparison above sees the previous status.
            observer.lastStatus = status
        }
    }
}
