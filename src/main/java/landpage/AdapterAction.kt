package landpage

import app.landpage.CouldFileFunction2
import cloud.model.FileInfo
import com.quadevik.player.app.act.sr.LpShareReceive2Activity

/**
 * The folder screen's file actions as the list calls them (item, position): kind 0 opens the
 * file's dialog, any other kind opens the file; both are the screen's [CouldFileFunction2].
 */
class AdapterAction(private val activity: LpShareReceive2Activity, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(item: Any?, position: Any?): Any? =
        CouldFileFunction2(activity, kind).invoke(item as FileInfo, position as Int)
}
