/*
 * Writes exInfo and closeMode into a target chosen by variant. Variant 0 fills "code", "aname" and
 * "type" in a parameter map, and any other variant puts them into an Intent as extras.
 */
package app.ads

import android.content.Intent
import com.quadevik.player.app.act.channel.cmm.CmmOpenDirParams

class ExtrasBuilder(val exInfo: Any?, val closeMode: Int, val variant: Int) :
    (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                // arg must be the type this variant expects, or the cast throws.
                val params = arg as HashMap<String, Any?>
                params["code"] = "No padding"
                params["aname"] = exInfo as String
                params["type"] = closeMode
            }
            else -> {
                val intent = arg as Intent
                intent.putExtra("ik_info", exInfo as CmmOpenDirParams)
                intent.putExtra("close_enable", closeMode)
            }
        }
    }
}
