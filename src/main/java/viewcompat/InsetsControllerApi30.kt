package viewcompat

import android.view.View

/** Shows and hides the system bars of [view]'s window from API 30 on, through the platform insets controller. */
class InsetsControllerApi30(view: View, @JvmField val kind: Int) {
    @JvmField
    var view: View? = view
}
