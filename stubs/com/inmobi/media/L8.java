package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Stands in for the InMobi SDK's internal type L8. The app's task classes run the SDK's
 * own deferred steps through its static entry points; the stand-in SDK creates none of the
 * objects those steps work on and keeps no state, so each step has nothing to do here.
 */
public class L8 extends View {
    public L8(Context context) {
        super(context);
    }

    public static void a(L8 target) {
    }

    public static void b(L8 target) {
    }

    public static void c(L8 target, MediaPlayer player, int width, int height) {
    }
}
