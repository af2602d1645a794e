// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves:
// only what the app's code uses. The media view of a native ad; this stand-in shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }
}
