// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves:
// only what the app's code uses. A banner view; this stand-in shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }

    /** The SDK's accessor for the view's own (RelativeLayout) configuration handling. */
    public static void access$001(AdView view, Configuration configuration) {
        view.superOnConfigurationChanged(configuration);
    }

    private void superOnConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}
