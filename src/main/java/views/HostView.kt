package views

import android.content.Context
import android.widget.FrameLayout

/** An Android view placed inside a composed layout; the layout positions it by hand. */
open class HostView(context: Context) : FrameLayout(context)
