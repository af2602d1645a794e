package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.MraidWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Three things under one name, by constructor:
 * - the tracker of an MRAID web view: Ҙ holds its viewability (MraidViewability) and ῴ its screen
 *   metrics (a u3aa8_2 of four rects), both updated on every layout and draw of the view while
 *   the scope is active;
 * - screen metrics: 㰄 the screen size, 㟐 the maximum ad size, ࡏ the current position and Ҙ the
 *   default position, in pixels;
 * - the views of the download item menu: ழ root, 㣑 bookmark icon, 㰄 close button, 㙶 cover,
 *   㟐 add-bookmark row, ῴ delete row, ࡏ bookmark text, 䇫 title, Ҙ divider line.
 */
class u3aa8_2 {
    @JvmField var ழ: Any? = null
    @JvmField var 㣑: Any? = null
    @JvmField var 㰄: Any? = null
    @JvmField var 㙶: Any? = null
    @JvmField var 㟐: Any? = null
    @JvmField var ῴ: Any? = null
    @JvmField var ࡏ: Any? = null
    @JvmField var 䇫: Any? = null
    @JvmField var Ҙ: Any? = null

    constructor(webView: MraidWebView, context: Context, scope: CoroutineScope) {
        val viewable = MutableStateFlow(MraidViewability(false))
        val metrics = MutableStateFlow<u3aa8_2?>(null)
        Ҙ = viewable
        ῴ = metrics
        val update = {
            val visible = Rect()
            viewable.value = MraidViewability(webView.isShown && webView.getGlobalVisibleRect(visible) && !visible.isEmpty)
            val dm = context.resources.displayMetrics
            val screen = Rect(0, 0, dm.widthPixels, dm.heightPixels)
            val location = IntArray(2)
            webView.getLocationOnScreen(location)
            val current = Rect(location[0], location[1], location[0] + webView.width, location[1] + webView.height)
            val root = webView.rootView
            val max = Rect(0, 0, root.width, root.height)
            val previous = metrics.value
            metrics.value = u3aa8_2(screen, max, current, (previous?.Ҙ as Rect?) ?: Rect(current))
        }
        val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() }
        val drawListener = ViewTreeObserver.OnPreDrawListener { update(); true }
        webView.addOnLayoutChangeListener(layoutListener)
        webView.viewTreeObserver.addOnPreDrawListener(drawListener)
        // Tracking ends with the scope; the listeners are removed when it is cancelled.
        scope.launch {
            try {
                kotlinx.coroutines.awaitCancellation()
            } finally {
                webView.removeOnLayoutChangeListener(layoutListener)
                webView.viewTreeObserver.removeOnPreDrawListener(drawListener)
            }
        }
    }

    constructor(screen: Rect, max: Rect, current: Rect, default: Rect) {
        㰄 = screen
        㟐 = max
        ࡏ = current
        Ҙ = default
    }

    constructor(
        root: LinearLayout,
        ivBookmark: ImageView,
        ivClose: ImageView,
        ivCover: ImageView,
        layoutAddBookmarks: FrameLayout,
        layoutDelete: FrameLayout,
        tvBookmark: TextView,
        tvTitle: TextView,
        line: View,
    ) {
        ழ = root
        㣑 = ivBookmark
        㰄 = ivClose
        㙶 = ivCover
        㟐 = layoutAddBookmarks
        ῴ = layoutDelete
        ࡏ = tvBookmark
        䇫 = tvTitle
        Ҙ = line
    }
}
