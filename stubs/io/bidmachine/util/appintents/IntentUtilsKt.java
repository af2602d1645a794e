/* Stand-in for BidMachine's utilities (io.bidmachine:ads): only the members the app calls. */
package io.bidmachine.util.appintents;

import android.content.Context;

import io.bidmachine.util.Executable;

/**
 * BidMachine's intent helpers. {@code ệ} opens an ad's click-through link and tells the callback
 * how it went; the stand-in SDK serves no ads, so there is no click-through to open.
 */
public final class IntentUtilsKt {
    private IntentUtilsKt() {
    }

    public static void ệ(Context context, String url, Executable callback) {
    }
}
