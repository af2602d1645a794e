package com.quadevik.player.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A row of page dots; the selected page's dot is drawn wide and opaque. */
class CustomPointIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var count: Int = 0
        set(value) {
            field = maxOf(0, value)
            requestLayout()
            invalidate()
        }

    var selected: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val dot = 6f * density
    private val gap = 6f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = if (count == 0) 0f else count * dot + dot + (count - 1) * gap
        setMeasuredDimension(
            resolveSize((w + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((dot + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var x = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        for (i in 0 until count) {
            val width = if (i == selected) dot * 2 else dot
            paint.color = if (i == selected) Color.WHITE else Color.argb(110, 255, 255, 255)
            canvas.drawRoundRect(x, top, x + width, top + dot, dot / 2, dot / 2, paint)
            x += width + gap
        }
    }
}
