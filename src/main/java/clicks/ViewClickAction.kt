package clicks

import android.app.Activity
import android.view.View
import databinding.ActivitySearchBinding

/** Buttons of the search page: kind 11 back leaves the page, kind 12 empties the input. */
class ViewClickAction(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            11 -> (target as Activity).finish()
            else -> (target as ActivitySearchBinding).etSearch.setText("")
        }
    }
}
