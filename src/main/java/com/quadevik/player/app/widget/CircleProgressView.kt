package com.quadevik.player.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/**
 * Round progress indicator: a faint full ring with an arc from the top, clockwise, for
 * progress / max; in the waiting mode a short arc runs round it.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var max: Int = 100
        set(value) {
            field = if (value > 0) value else 1
            invalidate()
        }

    /** Clamped to 0..max; setting it leaves the waiting mode. */
    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, max)
            waiting = false
            invalidate()
        }

    /** Waiting for a first progress (mode 1): a short arc runs round the ring instead. */
    private var waiting = false

    /** 1: waiting for a first progress (a running arc); any other mode shows the progress. */
    fun setMode(mode: Int) {
        waiting = mode == 1
        invalidate()
    }

    private val stroke = 3f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.argb(64, 255, 255, 255)
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= stroke) return
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f + stroke / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f + stroke / 2f
        bounds.set(left, top, left + size - stroke, top + size - stroke)
        canvas.drawOval(bounds, trackPaint)
        if (waiting) {
            // One turn a second, drawn again on the next frame while the mode lasts.
            val start = (SystemClock.uptimeMillis() % 1000L) * 360f / 1000f - 90f
            canvas.drawArc(bounds, start, 90f, false, arcPaint)
            postInvalidateOnAnimation()
        } else {
            canvas.drawArc(bounds, -90f, 360f * progress / max, false, arcPaint)
        }
    }
}
