/*
 * Pairs the progress overlay's binding with a Handler on the main looper and a HideProgressTask
 * built from this controller.
 */
package app.player2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import databinding.LayoutPlayerProgressBinding
import app.viewbridge.HideProgressTask

class PlayerOverlayController(
    val context: Activity,
    val binding: LayoutPlayerProgressBinding
) {
    val handler = Handler(Looper.getMainLooper())
    val hideTask = HideProgressTask(this, 2)
}
