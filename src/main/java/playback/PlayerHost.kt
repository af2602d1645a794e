package playback

import android.view.View

/** The view whose window shows or hides the soft keyboard for a window-bars controller. */
class PlayerHost(@JvmField val view: View)
