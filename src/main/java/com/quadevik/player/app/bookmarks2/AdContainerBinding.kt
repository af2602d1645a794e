package com.quadevik.player.app.bookmarks2

import android.widget.FrameLayout
import android.widget.ImageView

/** View binding of the player's full-screen ad container: its root, the click layer and the card. */
class AdContainerBinding(
    @JvmField val root: FrameLayout,
    @JvmField val adClickLayer: ImageView,
    @JvmField val cardAd: FrameLayout,
)
