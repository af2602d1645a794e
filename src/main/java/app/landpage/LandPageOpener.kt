package app.landpage

import android.app.Activity
import android.content.Intent
import com.quadevik.player.app.act.sr.LandPageOpenParams
import com.quadevik.player.app.act.sr.LpShareReceiveActivity

/** Opens the share-link landing page for a link; the page reads the params from "it_params_opn". */
object LandPageOpener {
    @JvmStatic
    fun open(activity: Activity, params: LandPageOpenParams) {
        val intent = Intent(activity, LpShareReceiveActivity::class.java)
        intent.putExtra("it_params_opn", params)
        activity.startActivity(intent)
    }
}
