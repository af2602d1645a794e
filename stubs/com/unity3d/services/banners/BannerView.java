/* Stand-in for Unity Ads' banner view (com.unity3d.ads:unity-ads): only the members the app calls. */
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.RelativeLayout;

/** The view a Unity banner is shown in; a SCAR banner puts its AdMob view into it. */
public class BannerView extends RelativeLayout {
    public BannerView(Context context) {
        super(context);
    }
}
