package compat

import android.view.View

/** Shows and hides the system bars of [view]'s window before API 30, through system UI flags. */
class InsetsControllerLegacy(@JvmField val view: View, @JvmField val kind: Int)
