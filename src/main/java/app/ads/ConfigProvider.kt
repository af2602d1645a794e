/*
 * A numbered supplier: invoke returns a value chosen by providerId, so one class can serve
 * wherever a () -> Any? is needed. Ids 0 to 4 read the current ad lists from AdConfigManager at
 * call time, and 5 parses the play point setting. The rest return adapters, a map, main-looper
 * Handlers or UnsafeAllocator.INSTANCE. Ids above 14, and negative ones, give a
 * LandpageCardAdapter.
 */
package app.ads

import android.os.Handler
import android.os.Looper
import app.dialog.PagerAdapter
import app.dialog.PopupConfig
import app.download.ui.DownloadAdapter
import app.download.ui.DownloadAdapter2
import app.landpage.LandPageAdapter
import app.landpage.LandpageCardAdapter
import com.google.gson.internal.UnsafeAllocator
import settings.Prefs

class ConfigProvider(val providerId: Int) : () -> Any? {
    override fun invoke(): Any? = when (providerId) {
        0 -> AdConfigManager.config?.nativePlayAds
        1 -> AdConfigManager.config?.openAds
        2 -> AdConfigManager.secondAds
        3 -> AdConfigManager.rvSecondAds
        4 -> AdConfigManager.config?.bannerHomeAds
        5 -> {
            val popup = PopupConfig()
            val raw = Prefs.playPointConfig
            if (raw.isNotEmpty()) {
                try {
                    // Expects five comma-separated numbers. For example, "3,60000,5,2,10" gives
                    // count 3, intervalMs 60000, maxShows 5, minGap 2 and delay 10. Fields set
                    // before a bad or missing part keep their values, and the rest keep their
                    // defaults.
                    val parts = raw.split(",")
                    popup.count = parts[0].toInt()
                    popup.intervalMs = parts[1].toLong()
                    popup.maxShows = parts[2].toInt()
                    popup.minGap = parts[3].toInt()
                    popup.delay = parts[4].toInt()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            popup
        }
        6 -> PagerAdapter()
        7 -> UnsafeAllocator.INSTANCE
        8 -> DownloadAdapter2()
        9 -> DownloadAdapter()
        10 -> HashMap<String, Boolean>()
        11 -> Handler(Looper.getMainLooper())
        12 -> {
            Handler(Looper.getMainLooper())
        }
        13 -> {
            LandPageAdapter("landpage_native").apply { hasFooter = true }
        }
        14 -> {
            LandPageAdapter("landpage_native").apply { hasFooter = true }
        }
        else -> LandpageCardAdapter()
    }
}
