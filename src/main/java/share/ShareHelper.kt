package share

import android.app.Activity
import cloud.model.FileInfo
import com.quadevik.player.app.act.sr.LandPageInfo
import com.quadevik.player.app.act.sr.LpShareReceive2Activity
import ext.launchActivity
import netdisk.LandPageExtraFilter

/** Opens a shared link's folder in the landing page's folder screen. */
object ShareHelper {
    /**
     * The folder is handed to the next folder screen through its one-shot holder, the page's
     * header data (owner, link, platform, source) through the "landpage_info" extra.
     */
    @JvmStatic
    fun openLandPage(activity: Activity, folder: FileInfo, info: LandPageInfo) {
        LpShareReceive2Activity.pendingInfoHolder.target = folder
        launchActivity(activity, LpShareReceive2Activity::class.java, { LandPageExtraFilter(info, 1).invoke(this) }, 4)
    }
}
