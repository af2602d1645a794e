package app.dialog

import android.app.Activity
import android.os.Looper
import com.quadevik.player.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rating prompt (LoadingDialog) goes away on any star and on its close button. */
@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {

    @Test
    fun tappingAStarDismissesThePrompt() {
        val dialog = show()
        dialog.findViewById<android.view.View>(R.id.ivLoading4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theCloseButtonDismissesThePrompt() {
        val dialog = show()
        dialog.findViewById<android.view.View>(R.id.ivClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    private fun show(): LoadingDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = LoadingDialog(activity)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        return dialog
    }
}
