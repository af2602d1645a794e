/*
 * Static forwarding helpers for receiver registration, foreground service start, menu item text,
 * tint and shortcuts, scroll factors and adaptive icons. Every method except
 * registerReceiverCompat passes its arguments straight to one platform call.
 * registerReceiverCompat picks between two registration overloads based on its flags and
 * permission.
 */
package app.compat3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Handler;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import app.download.FileDownloadTask;

public abstract class ReceiverMenuHelper {
    /**
     * Returns the first sticky broadcast that matches the filter, or null when there is none.
     * onReceive runs on the handler's thread, or on the main thread when handler is null.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String permission, Handler handler, int flags) {
        return context.registerReceiver(broadcastReceiver, intentFilter, permission, handler, flags);
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void setContentDescription(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    public static void setTooltipText(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }

    public static void setIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    public static float getScaledVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    public static float getScaledHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static Icon createAdaptiveBitmapIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    /**
     * modifiers is a meta-state mask such as KeyEvent.META_CTRL_ON, and those keys must be held
     * together with the shortcut key.
     */
    public static void setNumericShortcut(MenuItem menuItem, char shortcutChar, int modifiers) {
        menuItem.setNumericShortcut(shortcutChar, modifiers);
    }

    public static void setAlphabeticShortcut(MenuItem menuItem, char shortcutChar, int modifiers) {
        menuItem.setAlphabeticShortcut(shortcutChar, modifiers);
    }

    /**
     * When the 4 bit is set and permission is null, the four-argument overload is used, so no
     * flags reach the platform and the permission comes from
     * FileDownloadTask.obtainAndCheckReceiverPermission; for example, flags 5 with a null
     * permission takes that path. Otherwise only the 1 bit is kept: flags 3 passes 1, and flags 4
     * with a non-null permission passes 0.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String permission, Handler handler, int flags) {
        // Flag 4 without a permission: fall back to the app's own receiver permission.
        if ((flags & 4) != 0 && permission == null) {
            return context.registerReceiver(broadcastReceiver, intentFilter, FileDownloadTask.obtainAndCheckReceiverPermission(context), handler);
        } else {
            return context.registerReceiver(broadcastReceiver, intentFilter, permission, handler, flags & 1);
        }
    }
}
