/*
 * Routes Google Mobile Ads banner AdListener events to one of three owners, chosen by the type
 * code given at construction. Code 0 casts the delegate to ChannelListFragment and forwards to its
 * handler. Code 1 casts it to BannerAdHolder and uses its loadCallback. Any other code casts it to
 * BannerAdapter and forwards to its adHandler. Every branch casts without checking, so a type that
 * does not match the delegate's real class throws ClassCastException on the first event. On the
 * holder path, load results reach loadCallback, and onAdLoaded also stores a value object on the
 * holder.
 */
package app.adlisteners

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.messaging.u1f40_2
import adunit.AdError2
import app.ads.admob.BannerAdHolder
import app.brilanix.BrilaNixLoader
import ads.scar.BannerAdapter

/**
 * delegate is kept as Any and is cast again in each callback, so a wrong pairing of delegate and
 * type fails when an event arrives, not at construction.
 */
class BannerAdListener(val delegate: Any, val type: Int) : AdListener() {
    override fun onAdClicked() {
        when (type) {
            0 -> {
                val fragment = delegate as ChannelListFragment
                super.onAdClicked()
                fragment.handler.onAdClicked()
            }
            // The fragment and adapter branches call super before they forward. The holder branch
            // skips super and drops the click when loadCallback is null.
            1 -> (delegate as BannerAdHolder).loadCallback?.onClicked()
            else -> {
                val adapter = delegate as BannerAdapter
                super.onAdClicked()
                adapter.adHandler.onAdClicked()
            }
        }
    }

    override fun onAdClosed() {
        when (type) {
            0 -> {
                val fragment = delegate as ChannelListFragment
                super.onAdClosed()
                fragment.handler.onAdClosed()
            }
            1 -> {
                val callback = (delegate as BannerAdHolder).loadCallback
                if (callback != null) {
                    // For type 1, close and impression events only read the owning
                    // BrilaNixLoader's failureCallback. Nothing is forwarded, and the cast
                    // throws if the callback's owner is not a BrilaNixLoader.
                    val listener = (callback.owner as BrilaNixLoader).failureCallback
                }
            }
            else -> {
                val adapter = delegate as BannerAdapter
                super.onAdClosed()
                adapter.adHandler.onAdClosed()
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (type) {
            0 -> {
                val fragment = delegate as ChannelListFragment
                val supplier = fragment.adSupplier
                val adContainer = supplier.bannerView
                // The failed AdView is detached only when both the container and the view exist,
                // so a failure before either is set up leaves the layout untouched.
                if (adContainer != null) {
                    val adView = supplier.adView
                    if (adView != null) adContainer.removeView(adView)
                }
                val handler = fragment.handler
                error.code
                error.message
            }
            1 -> {
                // Only the holder path turns the load error into an AdError2. Its onError is what
                // lets BrilaNixLoader move on to its next request.
                val callback = (delegate as BannerAdHolder).loadCallback
                if (callback != null) {
                    val message = error.message
                    // AdError2 takes the message first and the code second, so code 3 with message
                    // "No fill" becomes AdError2("No fill", 3).
                    callback.onError(AdError2(message, error.code))
                }
            }
            else -> {
                val adapter = delegate as BannerAdapter
                val supplier = adapter.adSupplier
                val adContainer = supplier.bannerView
                // This is the same detach as the fragment path, reading both views from the
                // adapter's supplier.
                if (adContainer != null) {
                    val adView = supplier.adView
                    if (adView != null) adContainer.removeView(adView)
                }
                val handler = adapter.adHandler
                error.code
                error.message
            }
        }
    }

    override fun onAdImpression() {
        when (type) {
            0 -> {
                val fragment = delegate as ChannelListFragment
                super.onAdImpression()
                fragment.handler.onAdImpression()
            }
            1 -> {
                val callback = (delegate as BannerAdHolder).loadCallback
                if (callback != null) {
                    val listener = (callback.owner as BrilaNixLoader).failureCallback
                }
            }
            else -> {
                val adapter = delegate as BannerAdapter
                super.onAdImpression()
                adapter.adHandler.onAdImpression()
            }
        }
    }

    override fun onAdLoaded() {
        when (type) {
            0 -> {
                val handler = (delegate as ChannelListFragment).handler
            }
            1 -> {
                val holder = delegate as BannerAdHolder
                // loaded is set and onLoaded runs before the new adValueInfo is built. During
                // onLoaded the holder therefore still carries whatever adValueInfo it had before
                // this load.
                holder.loaded = true
                val callback = holder.loadCallback
                callback?.onLoaded(holder)
                val baseAdView = holder.baseAdView
                val responseInfo = baseAdView?.responseInfo
                val request = holder.request
                // The value object is built from the literal "admob" and the request's id.
                val adValueInfo = u1f40_2("admob", request.id)
                val adapterResponseInfo = responseInfo?.loadedAdapterResponseInfo
                // The response info is read through safe calls, so a missing baseAdView, response
                // or adapter info skips only the source name, and the object is still stored on
                // the holder.
                if (adapterResponseInfo != null) adValueInfo.䄼(adapterResponseInfo.adSourceName)
                adValueInfo.㙶 = "24.5.0"
                adValueInfo.㟐 = "Banner"
                holder.adValueInfo = adValueInfo
            }
            else -> {
                val handler = (delegate as BannerAdapter).adHandler
            }
        }
    }

    override fun onAdOpened() {
        when (type) {
            0 -> {
                val fragment = delegate as ChannelListFragment
                super.onAdOpened()
                fragment.handler.onAdOpened()
            }
            // This is the only event that matches code 2 explicitly. Type 1 and any code other
            // than 0 or 2 reach only super here, while the other events treat every code other
            // than 0 and 1 as a BannerAdapter.
            2 -> {
                val adapter = delegate as BannerAdapter
                super.onAdOpened()
                adapter.adHandler.onAdOpened()
            }
            else -> super.onAdOpened()
        }
    }
}
