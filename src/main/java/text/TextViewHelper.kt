package text

import android.widget.TextView

/** Applies the app's text handling (such as emoji) to [view]. */
class TextViewHelper(@JvmField val view: TextView)
