package app.player2

import android.app.Activity
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.TextureView
import android.widget.FrameLayout
import app.player.AspectRatioHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The aspect modes of the video view and the auto-rotation of the player. */
@RunWith(RobolectricTestRunner::class)
class PlayerRulesTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aspectModesFitCropAndStretchTheVideo() {
        val frame = FrameLayout(activity)
        val texture = TextureView(activity)
        frame.addView(texture, FrameLayout.LayoutParams(10, 10))
        frame.layout(0, 0, 1000, 1000)
        val helper = AspectRatioHelper(frame, texture)

        helper.applyVideoSize(1920, 1080)
        assertEquals(1000 to 562, texture.layoutParams.width to texture.layoutParams.height)
        helper.start = 2
        helper.applyVideoSize(1920, 1080)
        assertEquals(1777 to 1000, texture.layoutParams.width to texture.layoutParams.height)
        helper.start = 1
        helper.applyVideoSize(1920, 1080)
        assertEquals(-1 to -1, texture.layoutParams.width to texture.layoutParams.height)
    }

    @Test
    fun autoRotateTurnsOnlyPastABaselineAndWithTheSystemSwitchOn() {
        val holder = PanelHolder(activity)
        Settings.System.putInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        holder.helper.onOrientationChanged(5)
        assertEquals(0, holder.currentIndex)
        holder.helper.onOrientationChanged(45)
        holder.helper.onOrientationChanged(90)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)

        Settings.System.putInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        holder.helper.onOrientationChanged(180)
        assertEquals(90, holder.currentIndex)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
    }
}
