package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

/**
 * A code with two values (the app's own class in this package): an RTSP response is its status
 * code ㅡ [㣑], its headers [㰄] and its body [㙶].
 */
class u3a12_2(@JvmField val 㣑: Int, @JvmField val 㰄: Any?, @JvmField val 㙶: Any?)
