/*
 * Each method makes a single framework call or field write on its argument and keeps no state of
 * its own.
 */
package com.unity3d.services.ads.video;

import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;

// Static helpers wrapping single framework calls on bitmaps, audio focus and job settings.
public abstract class u1ec7_2 {
    public static void ழ(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    /**
     * Passes null DisplayMetrics, so the new bitmap takes no density from a display. Width i and
     * height i3 must be positive or createBitmap throws.
     */
    public static Bitmap ች(int i, int i3, Bitmap.Config config, boolean z, ColorSpace colorSpace) {
        return Bitmap.createBitmap((DisplayMetrics) null, i, i3, config, z, colorSpace);
    }

    /**
     * Differs from 㣑 below only in the focus value, passing 0 where it passes 2.
     */
    public static void ガ(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(0);
    }

    public static void 㙶(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void 㣑(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(2);
    }

    public static void 㨒(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    /**
     * With true, the scheduler holds the job until device storage is not low.
     */
    public static void 㾯(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }
}
