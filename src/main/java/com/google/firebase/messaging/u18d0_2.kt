package com.google.firebase.messaging

import adevents.AdListener
import adunit.AdError2
import adunit.AdRequest2
import ads.NativeAdLoader2
import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.login.profile.LoginHelper
import nativead.NativeAdHandle

/**
 * Two merged roles, told apart by [kind]:
 * - 0: view binding of the player's loading panel (layout_loading): [ழ] its root, [㣑] the
 *   acceleration card, [㰄] the acceleration button and [㙶] the replay text.
 * - 1: the load listener NativeAdLoader2 gives the native handle it created for one ad unit: a
 *   loaded ad becomes the loader's controller, a failed one makes the loader try its next unit,
 *   and clicks, impressions and closes go on to the loader's own listener.
 */
class u18d0_2 private constructor(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val kind: Int,
) : AdListener {
    constructor(ழ: LinearLayout, 㣑: FrameLayout, 㰄: FrameLayout, 㙶: TextView) : this(ழ, 㣑, 㰄, 㙶, 0)

    constructor(loader: NativeAdLoader2, adUnit: AdRequest2, context: Context, loginHelper: LoginHelper) :
        this(loader, adUnit, context, loginHelper, 1)

    val ழ: LinearLayout get() = first as LinearLayout
    val 㣑: FrameLayout get() = second as FrameLayout
    val 㰄: FrameLayout get() = third as FrameLayout
    val 㙶: TextView get() = fourth as TextView

    val root: LinearLayout get() = ழ

    private val loader: NativeAdLoader2 get() = first as NativeAdLoader2

    override fun onAdLoaded(handle: NativeAdHandle, adUnit: AdRequest2) {
        val loader = loader
        loader.loading = false
        loader.handler.removeCallbacks(loader.timeoutTask)
        loader.controller = handle
        loader.adInfo = handle.adInfo
        loader.loadListener?.onAdLoaded(loader, adUnit)
    }

    override fun onAdFailed(error: AdError2, adUnit: AdRequest2) {
        loader.loadNextOrFail(third as Context, fourth as LoginHelper, second as AdRequest2, error)
    }

    override fun onAdClick() {
        loader.loadListener?.onAdClick()
    }

    override fun onAdDisplayed() {
        loader.loadListener?.onAdDisplayed()
    }

    override fun onClose() {
        loader.loadListener?.onClose()
    }
}
