/*
 * Static wrappers over Android window inset, inset animation and process exit reason APIs, each a
 * single pass-through call; the class is abstract and holds no state.
 */
package app.dispatch3;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class WindowInsetsHelper {
    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static Insets getDisplayCutoutInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(128);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package name, pid 0 and a maximum of 0 ask for every recorded exit reason of the
        // calling app's own package; like the inset builder and animation calls here, this needs
        // API level 30 or higher.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void noOp() {
    }

    public static Insets getNavigationBarInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(2);
    }
}
