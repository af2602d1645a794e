/* Stand-in for Vungle / Liftoff (com.vungle:vungle-ads): only the members the app calls. */
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

/**
 * Presents a Vungle native ad. {@code ệ} is the click step of its "leave the ad?" dialog; the
 * stand-in SDK presents no ads, so the step has nothing to do.
 */
public class NativeAdPresenter {
    public static void ệ(NativeAdPresenter presenter, DialogInterface dialog, int which) {
    }
}
