package com.quadevik.player.app.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * ScrollView of the sign-in form: when the soft keyboard takes height away from it, the focused
 * field is scrolled back into view.
 */
class SoftCheckScrollview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ScrollView(context, attrs, defStyleAttr) {

    private val focusedRect = Rect()

    private var sizeChangeCallback: ((Int, Int) -> Unit)? = null

    /** Called with the new width and height each time the view's size changes. */
    fun setSizeChangeCallback(callback: (Int, Int) -> Unit) {
        sizeChangeCallback = callback
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeChangeCallback?.invoke(w, h)
        if (oldh > 0 && h < oldh) {
            post {
                val focused = findFocus() ?: return@post
                focused.getDrawingRect(focusedRect)
                offsetDescendantRectToMyCoords(focused, focusedRect)
                val delta = computeScrollDeltaToGetChildRectOnScreen(focusedRect)
                if (delta != 0) smoothScrollBy(0, delta)
            }
        }
    }
}
