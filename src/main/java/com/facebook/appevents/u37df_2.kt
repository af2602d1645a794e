package com.facebook.appevents

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdError
import com.moloco.sdk.internal.publisher.ShowTrackerDataProvider
import com.moloco.sdk.internal.publisher.BannerAdShowTracker
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.BannerAdShowListener
import constraint.ConstraintValues

/**
 * The app's own helpers in the Facebook package (not Facebook's): the play-source analytics event
 * and packed layout constraints.
 */
object u37df_2 {
    /**
     * Logs where the user opened a video or file from ("history", "bookmarks", "channel_hot"...),
     * as the value of the play-source event.
     */
    @JvmStatic
    fun ࡏ(source: String) {
        u30ac_2.Å("play_source_and", source)
    }

    /**
     * Packed constraints from 0 up to maxWidth by maxHeight; each set bit of defaults leaves its
     * field at the default instead (1 minWidth 0, 2 maxWidth unbounded, 4 minHeight 0, 8 maxHeight
     * unbounded), so 15 gives constraints that allow any size.
     */
    @JvmStatic
    fun ਧ(maxWidth: Int, maxHeight: Int, defaults: Int): Long = ConstraintValues.pack(
        0,
        if (defaults and 2 != 0) ConstraintValues.INFINITY else maxWidth,
        0,
        if (defaults and 8 != 0) ConstraintValues.INFINITY else maxHeight,
    )

    /**
     * The show tracker of a Moloco banner: [listener] hears each show event through it. The
     * lifecycle, user-event and provider arguments feed the SDK's own event reports, which the
     * stand-in SDK does not send.
     */
    @JvmStatic
    fun 㐈(
        listener: BannerAdShowListener,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        customUserEventBuilderService: com.moloco.sdk.internal.services.events.CustomUserEventBuilderService,
        provideSdkEvents: ShowTrackerDataProvider,
        provideBUrlData: ShowTrackerDataProvider,
        adType: AdFormatType,
    ): BannerAdShowTracker = BannerAdShowTracker(listener)

    /** The Mintegral adapter's error of [code] with [message], in the adapter's error domain. */
    @JvmStatic
    fun ᣐ(code: Int, message: String): AdError = AdError(code, message, "com.google.ads.mediation.mintegral")

    /** Sets the call timeout of a request, in ms. */
    @JvmStatic
    fun 㒡(builder: requests.RequestBuilder, timeoutMillis: Long) {
        builder.timeoutMillis = timeoutMillis
    }

    /** Starts an image load for [view] (Glide's requests of the view's context): 㖺(view).ὀ(url).䃮(options).ᾴ(target). */
    @JvmStatic
    fun 㖺(view: View): Requests = Requests(Glide.with(view))

    /** The image requests of one view or context. */
    class Requests(@JvmField val manager: RequestManager) {
        /** A request for the image at [url]. */
        fun ὀ(url: String?): Request = Request(manager.load(url))
    }

    /** One image request being built. */
    class Request(@JvmField val builder: RequestBuilder<Drawable>) {
        /** The request with [options] applied (placeholder, error image, transformation). */
        fun 䃮(options: RequestOptions): Request = Request(builder.apply(options))

        /** Loads the image into [view]. */
        fun ᾴ(view: ImageView) {
            builder.into(view)
        }
    }

    /** The ints as a list, in order. */
    @JvmStatic
    fun Რ(values: IntArray): List<Int> = values.toList()
}
