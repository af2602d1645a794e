package com.quadevik.player.app.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Search hint that rolls through a list of phrases: each one stays [HOLD_MS], then scrolls up out
 * of view while the next one scrolls in. An item is shown through its toString().
 */
class LpWheelText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Posts the next scroll; callers remove its callbacks by [scrollToken] to stop the wheel. */
    val animHandler = Handler(Looper.getMainLooper())
    val scrollToken = Any()
    var animator: ValueAnimator? = null

    private val items = ArrayList<Any?>()
    private var index = 0
    private var offset = 0f

    /** The keyword on show: what an empty search falls back to (the "hot_tag" source). */
    val searchValue: String get() = items.getOrNull(index)?.toString() ?: ""

    fun setData(data: List<*>) {
        items.clear()
        items.addAll(data)
        index = 0
        offset = 0f
        text = items.firstOrNull()?.toString() ?: ""
        invalidate()
    }

    /** Starts rolling; a list of fewer than two items just stays on its first one. */
    fun start() {
        animHandler.removeCallbacksAndMessages(scrollToken)
        if (items.size < 2) return
        scheduleNext()
    }

    private fun scheduleNext() {
        animHandler.postAtTime({ roll() }, scrollToken, SystemClock.uptimeMillis() + HOLD_MS)
    }

    private fun roll() {
        val anim = ValueAnimator.ofFloat(0f, 1f).setDuration(ROLL_MS)
        anim.addUpdateListener {
            offset = it.animatedValue as Float
            invalidate()
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (animator !== animation) return
                if (items.isEmpty()) {
                    offset = 0f
                    invalidate()
                    return
                }
                index = (index + 1) % items.size
                offset = 0f
                text = items[index]?.toString() ?: ""
                scheduleNext()
            }
        })
        animator = anim
        anim.start()
    }

    override fun onDraw(canvas: Canvas) {
        if (offset == 0f || items.size < 2) {
            super.onDraw(canvas)
            return
        }
        // The current phrase moves up by offset * height; the next one follows one height below.
        val shift = offset * height
        canvas.save()
        canvas.translate(0f, -shift)
        super.onDraw(canvas)
        canvas.restore()
        val next = items[(index + 1) % items.size]?.toString() ?: ""
        val baseline = baseline + height - shift
        canvas.drawText(next, compoundPaddingLeft.toFloat(), baseline, paint.apply { color = currentTextColor })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A roll that a detach cut short starts over once the wheel is back on screen.
        offset = 0f
        start()
    }

    override fun onDetachedFromWindow() {
        animHandler.removeCallbacksAndMessages(scrollToken)
        val running = animator
        animator = null
        running?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        const val HOLD_MS = 3000L
        const val ROLL_MS = 400L
    }
}
