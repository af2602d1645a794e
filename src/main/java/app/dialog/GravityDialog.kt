/*
 * Shows a dialog fixed at 100 by 100 dp around a lazily inflated GravityDialogBinding, placed at
 * the gravity passed to setContentView. When dimBehind is false, onCreate clears the dim flag and
 * setGravity also sets dimAmount to 0.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.deeplink.dpToPx
import bindings.GravityDialogBinding
import dialogbase.FileDownloadTask
import lazyinit.LazyFactory

class GravityDialog(context: Context, val dimBehind:Boolean): FileDownloadTask(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding = LazyFactory.create(ContextBindingInflater(context, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!dimBehind) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val view = (binding.value as GravityDialogBinding).root
        setContentView(Gravity.CENTER, view)
    }

    /**
     * The content is set first; setGravity then overwrites the size, gravity and dim values on the
     * window attributes.
     */
    override fun setContentView(gravity: Int, view: View) {
        setContentView(view)
        setGravity(gravity)
    }

    override fun setGravity(gravity: Int) {
        val attributes = window!!.attributes
        attributes.width = 100.dpToPx()
        attributes.gravity = gravity
        attributes.height = 100.dpToPx()
        if (!dimBehind) {
            attributes.dimAmount = 0f
        }
        // Assigning the attributes back is what makes the window apply the edited values.
        window!!.attributes = attributes
    }
}
