package com.quadevik.player.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout that draws a soft shadow behind a rounded card; its padding leaves room for the
 * shadow around the children.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val shadowRadius = 4f * density
    private val cornerRadius = 8f * density
    private val bounds = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(shadowRadius, 0f, density, Color.argb(48, 0, 0, 0))
    }

    init {
        setWillNotDraw(false)
        val pad = shadowRadius.toInt()
        if (paddingLeft == 0 && paddingTop == 0 && paddingRight == 0 && paddingBottom == 0) {
            setPadding(pad, pad, pad, pad)
        }
    }

    override fun onDraw(canvas: Canvas) {
        bounds.set(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
        super.onDraw(canvas)
    }
}
