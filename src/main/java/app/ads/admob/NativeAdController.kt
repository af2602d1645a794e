/*
 * Adapts NativeAdLoader to the InterstitialAdProvider interface so that a native ad can be
 * presented full screen. Loading, readiness, listeners and ad info are forwarded straight to the
 * loader. show stores a lazily created listener proxy in AdPlatformRegistry under this object's
 * string form and starts LpAdActivity with that key as the pack_key extra.
 */
package app.ads.admob

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent

import com.google.firebase.messaging.u1f40_2
import com.quadevik.player.ad.platform.LpAdActivity
import com.moloco.sdk.internal.u1ec7_2

import adapters.ListenerAdapter
import adevents.AdTrackerListener
import adunit.AdRequest2
import app.ad.AdPlatformRegistry
import app.login.profile.LoginHelper as LayoutBinder
import adcallback.AdCallback as AdDisplayListener
import fullscreen.InterstitialAdProvider
import lazyinit.LazyFactory
import lazyinit.LazyValue2

class NativeAdController(
    factory: u1ec7_2,
    unit: AdRequest2
): InterstitialAdProvider {
    @JvmField
    val adLoader: NativeAdLoader

    @JvmField
    val listenerHolder: LazyValue2<*>

    init {
        val binder = LayoutBinder(16)
        // The loader is flagged enabled as it is created, and it renders through a LoginHelper
        // built with 16.
        adLoader = NativeAdLoader(factory,binder).apply { enabled = true };

        listenerHolder   = LazyFactory.create(androidx.activity.u36de_2(this, 6))
    }

    override fun isReady(): Boolean {
        return adLoader.isReady();
    }

    override fun show(activity : Activity) {
        val proxy = listenerHolder.value as ListenerProxy
        val key = this.toString()
        // The key is this instance's toString, so a repeated show overwrites the same entry; the
        // entry is not removed here.
        AdPlatformRegistry.registry[key] = proxy
        activity.startActivity(Intent(activity, LpAdActivity::class.java).putExtra("pack_key", key))
        // Passing 0 for both animations starts the activity with no transition.
        activity.overridePendingTransition(0, 0)
    }

    override fun setListener(listener: AdTrackerListener) {
        adLoader.eventListener = listener;
    }

    override fun load(context: ContextWrapper, adUnit: AdRequest2) {
        adLoader.load(context, adUnit)
    }

    override val adInfo: u1f40_2? get() {
        return adLoader.metadata;
    }

    override fun setLoadCallback(listener: AdDisplayListener) {
        adLoader.adListener = ListenerAdapter(20, listener, this);
    }
}
