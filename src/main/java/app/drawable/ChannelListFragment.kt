package app.drawable

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * A drawable that shows, of the children kept in its StateListState, the first whose state set
 * matches its current state; it is also its children's callback.
 */
class ChannelListFragment(source: StateListState?, res: Resources?) : Drawable(), Drawable.Callback {
    val state = StateListState(source, this, res)
    private var current: Drawable? = null
    private var currentIndex = -1
    private var childAlpha = 255
    private var childColorFilter: ColorFilter? = null

    override fun draw(canvas: Canvas) {
        current?.draw(canvas)
    }

    override fun isStateful(): Boolean = true

    override fun onStateChange(stateSet: IntArray): Boolean = select(state.indexOfStateSet(stateSet))

    /** Shows child index (none for -1); false when it already was the shown one. */
    fun select(index: Int): Boolean {
        if (index == currentIndex) return false
        current?.setVisible(false, false)
        val child = if (index in 0 until state.childCount) state.getChild(index) else null
        child?.let {
            it.setVisible(isVisible, true)
            it.state = getState()
            it.level = level
            it.bounds = bounds
            it.alpha = childAlpha
            it.colorFilter = childColorFilter
        }
        current = child
        currentIndex = index
        invalidateSelf()
        return true
    }

    override fun onBoundsChange(bounds: Rect) {
        current?.bounds = bounds
    }

    override fun onLevelChange(level: Int): Boolean = current?.setLevel(level) ?: false

    override fun setAlpha(alpha: Int) {
        childAlpha = alpha
        current?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        childColorFilter = colorFilter
        current?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = current?.opacity ?: PixelFormat.TRANSPARENT

    override fun getIntrinsicWidth(): Int = current?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = current?.intrinsicHeight ?: -1

    override fun getConstantState(): ConstantState = state

    override fun invalidateDrawable(who: Drawable) {
        if (who === current) invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        if (who === current) scheduleSelf(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        if (who === current) unscheduleSelf(what)
    }
}
