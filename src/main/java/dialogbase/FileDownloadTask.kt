package dialogbase

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.quadevik.player.R

/**
 * Base of the app's floating dialogs (confirm, loading, rating, premium, update, info): the
 * content view goes in with a window gravity, centred unless told otherwise, and the window wraps
 * its content.
 */
open class FileDownloadTask(context: Context) : Dialog(context, R.style.c15_DialogTheme) {

    /** The context the dialog was made with (an Activity where the dialog opens pages). */
    @JvmField
    val dialogContext: Context = context

    @JvmField
    val activityContext: Context = context

    open fun setContentView(gravity: Int = Gravity.CENTER, view: View) {
        setContentView(view)
        setGravity(gravity)
    }

    open fun setGravity(gravity: Int) {
        val window = window ?: return
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = gravity
        window.attributes = attributes
    }
}
