package shared

import cloud.model.FileInfo
import com.facebook.appevents.u30ac_2
import com.quadevik.player.app.act.channel.cmm.CmmOpenDirParams
import com.quadevik.player.app.act.search.LpCmmSearchActivity
import com.quadevik.player.app.act.search.LpCmmSearchOpenActivity
import app.ads.ExtrasBuilder
import app.deeplink.launchActivity

/**
 * Handles a row of a search page list; kind 0: the page's exposure record ([entries], a map shared
 * by its lists): a row is reported shown the first time it binds; kind 27: a folder tapped opens
 * in the search folder screen.
 */
class SharedHandler(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    /** The exposure record of kind 0. */
    val entries: Any? get() = target

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val exposed = target as HashMap<Any?, Boolean>
                if (item == null || exposed.put(item, true) != null) return
                u30ac_2.ᔇ("searchresult_item_expose_and")
            }
            else -> {
                val activity = target as LpCmmSearchActivity
                val folder = item as FileInfo
                val owner = folder.namespace
                val params = CmmOpenDirParams(
                    owner?.uid ?: "", owner?.userName ?: "", folder.fileMeta?.name ?: "",
                    activity.getPlatform(), folder.fileId ?: "",
                )
                activity.launchActivity(LpCmmSearchOpenActivity::class.java, ExtrasBuilder(params, 0, 1))
            }
        }
    }
}
