package app.ui.player

import android.view.View
import android.widget.ProgressBar

/** Views of a web page host with a load bar: the root and the progress bar the page's progress fills. */
class ProgressBinding(
    val root: View,
    val progressBar: ProgressBar,
)
