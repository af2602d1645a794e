package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

/** The web view an MRAID creative is rendered in; scripts of the MRAID bridge run in it. */
@SuppressLint("SetJavaScriptEnabled")
class MraidWebView(context: Context) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
    }
}
