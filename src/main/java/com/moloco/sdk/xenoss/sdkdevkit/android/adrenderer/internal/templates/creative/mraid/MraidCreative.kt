package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import android.content.Context
import app.bookmarks2.MraidController

/** The creative side of an MRAID ad: its context and the controller that drives its page. */
class MraidCreative(@JvmField val context: Context, @JvmField val controller: MraidController)
