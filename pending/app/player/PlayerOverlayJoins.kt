package app.player

import android.widget.FrameLayout
import app.ui.player.TrackItemViews

/** The root of the pop-up overlay's views. */
val TrackItemViews.root: FrameLayout get() = frame
