package actionbar

import android.view.Window
import androidx.appcompat.widget.DecorToolbar

/**
 * A toolbar action bar's menu host: the bar ([actionBar], whose toolbar shows the overflow menu)
 * and the window callback its menu events go to.
 */
class ToolbarMenuHost(@JvmField val actionBar: Bar, @JvmField val windowCallback: Window.Callback) {
    /** The action bar drawn by a toolbar. */
    class Bar(@JvmField val decorToolbar: DecorToolbar)
}
