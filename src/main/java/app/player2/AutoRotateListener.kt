/*
 * Snaps raw device tilt to one of four angles and asks the activity for sensor portrait or
 * landscape when that angle changes, auto-rotate is on and the current configuration differs. The
 * last snapped angle lives in owner.currentIndex, where -1 means none yet.
 */
package app.player2

import android.app.Activity
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.util.Log
import android.view.OrientationEventListener
import debug.DebugConfig

class AutoRotateListener(@JvmField val owner: PanelHolder, activity: Activity) : OrientationEventListener(activity, 3) {
    override fun onOrientationChanged(orientation: Int) {
        if (orientation == -1) {
            return;
        }
        val currentLandOr: Int;
        // Readings within about 10° of 0, 90, 180 or 270 snap to that angle; gap readings such as
        // 45 return unchanged, so the screen does not flip near a diagonal.
        if (orientation > 350 || 10 > orientation) {
            currentLandOr = 0;
        } else if (81 <= orientation && orientation < 100) {
            currentLandOr = 90;
        } else if (171 <= orientation && orientation < 190) {
            currentLandOr = 180;
        } else {
            if (261 > orientation || orientation >= 280) {
                return;
            }
            currentLandOr = 270;
        }
        // The first reading only records the angle and requests no rotation.
        if (owner.currentIndex == -1) {
            owner.currentIndex = currentLandOr;
            return;
        }
        if (owner.currentIndex == currentLandOr) {
            return;
        }
        val ctx = owner.activity;
        try {
            // A value of 0 means auto-rotate is off, and the angle is then not stored; if the read
            // throws, rotation goes ahead.
            if (Settings.System.getInt(ctx.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 0) {
                return;
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
        owner.currentIndex = currentLandOr;
        val ori = ctx.resources.configuration.orientation;
        var isPortrait = true;
        if (currentLandOr != 0 && currentLandOr != 180) {
            isPortrait = false;
        }
        if (isPortrait) {
            if (ori != 1) {
                ctx.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            }
        } else if (ori != 2) {
            ctx.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }
        val message = "onOrientationChanged result " + currentLandOr
        if (DebugConfig.enabled) {
            Log.i("network_disk", message)
        }
    }
}
