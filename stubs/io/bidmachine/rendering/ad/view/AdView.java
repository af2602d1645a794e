/* Stand-in for BidMachine's renderer (io.bidmachine:ads): only the members the app calls. */
package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import io.bidmachine.rendering.model.PrivacySheetParams;

/**
 * The view a BidMachine ad is rendered into. {@code 㐈} is its deferred "show the privacy sheet"
 * step; the stand-in SDK renders no ads, so there is no sheet to show.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public static void 㐈(AdView view, PrivacySheetParams params) {
    }
}
