package app.player

import android.widget.FrameLayout
import app.ui.player.TrackItemViews

/** The root of the pop-up overlay's views. */
val TrackItemViews.root: FrameLayout get() = frame

/** Writes the rows back (the update adapter as the pop-up task calls it). */
fun dbsupport.EntityChangeAdapter.update(entities: Array<out Any>): Int = handleAll(entities)
