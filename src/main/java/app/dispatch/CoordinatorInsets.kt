package app.dispatch

import androidx.coordinatorlayout.widget.CoordinatorLayout
import viewcompat.WindowInsetsWrapper
import java.util.WeakHashMap

/*
 * The insets state a coordinator layout's insets listener keeps for the layout: the last insets it
 * applied and whether the status bar background is drawn (there is a top inset). Kept beside the
 * layout, for as long as the layout lives.
 */

private val lastInsets = WeakHashMap<CoordinatorLayout, WindowInsetsWrapper>()
private val drawsStatusBar = WeakHashMap<CoordinatorLayout, Boolean>()

/** The insets last applied to this layout; null before any. */
var CoordinatorLayout.ᾴ: WindowInsetsWrapper?
    get() = lastInsets[this]
    set(value) {
        if (value == null) lastInsets.remove(this) else lastInsets[this] = value
    }

/** Whether this layout draws the status bar background (the last insets had a top inset). */
var CoordinatorLayout.Å: Boolean
    get() = drawsStatusBar[this] ?: false
    set(value) {
        drawsStatusBar[this] = value
    }
