package nativead

import android.content.Context
import android.view.View
import com.google.android.gms.ads.nativead.NativeAdView

/** A native layout that also inflates its view for an AdMob native ad view. */
interface NativeAdViewBinder : NativeAdLoader {
    fun inflateAdView(ctx: Context, parent: NativeAdView?): View
}
