// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves:
// only what the app's code uses. What the banner's internal implementation calls back on its view.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
