/*
 * Static helpers for window inset fitting, cutout waterfall insets, accessibility state text,
 * attribution contexts, adaptive icons and the display of a context. All except
 * setSystemUiFlagAndFitWindows and getDisplay forward to a single platform call, and those two add
 * the steps described below.
 */
package app.compat3;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.drawable.Icon;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class WindowCompat {
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    /**
     * Updates the legacy visibility flags before the window-level setting and changes only
     * SYSTEM_UI_FLAG_LAYOUT_STABLE (0x100): with visibility 0x104, true yields 0x004, and false on
     * 0x004 yields 0x104.
     */
    public static void setSystemUiFlagAndFitWindows(Window window, boolean decorFitsSystemWindows) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if (decorFitsSystemWindows) {
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decorView.setSystemUiVisibility(systemUiVisibility);
        setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    public static void setStateDescription(AccessibilityNodeInfo info, CharSequence stateDescription) {
        info.setStateDescription(stateDescription);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo info) {
        return info.getStateDescription();
    }

    /**
     * May return null when the context was not created with an attribution tag.
     */
    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }

    public static Context createAttributionContext(Context context, String attributionTag) {
        return context.createAttributionContext(attributionTag);
    }

    public static Icon createAdaptiveBitmapContentUriIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    /**
     * A context with no display, such as the application context, makes getDisplay throw. The
     * fallback then logs a warning and returns display 0, the default display.
     */
    public static Display getDisplay(Context context) {
        try {
            return context.getDisplay();
        } catch (UnsupportedOperationException e) {
            Log.w("ContextCompat",
                    "The context:" + context + " is not associated with any display. Return a fallback display instead.");
            return context.getSystemService(DisplayManager.class).getDisplay(0);
        }
    }
}
