/*
 * Serves two unrelated jobs through shared fields, chosen by constructor. Built from a FrameLayout
 * and a TextureView, applyVideoSize resizes the texture to the video dimensions using the mode
 * held in start. Built from a prefix, start and step, generateNewId produces ids of the form
 * prefix plus a number, and checkIdGenerated guards against reading one before the first call.
 * Calling a method from the other job casts fields to the wrong type and throws
 * ClassCastException.
 */
package app.player

import android.view.TextureView
import android.widget.FrameLayout
import com.appsflyer.internal.StringHelpers

// Sizes a TextureView inside its frame; the same fields also back a prefixed id generator.
class AspectRatioHelper {
    /**
     * Holds the parent FrameLayout in sizing mode, or the id prefix string in id mode.
     */
    val rootLayout: Any
    // In sizing mode: 1 fills the frame, 2 crops, anything else fits.
    var start: Int = 0
    /**
     * In sizing mode this is the last video height; in id mode Int.MIN_VALUE marks that no id has
     * been generated yet.
     */
    @JvmField var currentId: Int = 0
    var step: Int = 0
    @JvmField var idString: Any

    constructor(rectView: FrameLayout, view: TextureView) {
        this.rootLayout = rectView
        this.idString = view
    }

    /**
     * Int.MIN_VALUE as prefixId means no prefix, so ids are bare numbers.
     */
    constructor(start: Int, step: Int) : this(Int.MIN_VALUE, start, step)

    constructor(prefixId: Int, start: Int, step: Int) {
        rootLayout = if (prefixId != Int.MIN_VALUE) StringHelpers.withSeparator(prefixId, "/") else ""
        this.start = start
        this.step = step
        this.currentId = Int.MIN_VALUE
        idString = ""
    }

    fun applyVideoSize(newWidth: Int, newHeight: Int) {
        step = newWidth
        currentId = newHeight
        val texture = idString as TextureView
        when (start) {
            1 -> {
                val lp = texture.layoutParams
                // -1 is MATCH_PARENT, so the texture stretches to the frame whatever the video
                // aspect.
                lp.width = -1
                lp.height = -1
                texture.layoutParams = lp
            }
            2 -> {
                // Zero dimensions are skipped to avoid dividing by zero.
                if (newWidth != 0 && newHeight != 0) {
                    val parent = rootLayout as FrameLayout
                    val pw = parent.width
                    val ph = parent.height
                    val aspect = newWidth.toFloat() / newHeight
                    val avail = pw.toFloat() / ph
                    // Crop example: video 1920x1080 in a 1000x1000 frame has aspect 1.78 > 1.0, so
                    // height is 1000 and width is 1920*1000/1080 = 1777, overflowing the frame
                    // sideways.
                    val (newW, newH) = if (aspect > avail) {
                        (newWidth * ph / newHeight) to ph
                    } else {
                        pw to (newHeight * pw / newWidth)
                    }
                    val lp = texture.layoutParams
                    lp.width = newW
                    lp.height = newH
                    texture.layoutParams = lp
                }
            }
            else -> {
                if (newWidth != 0 && newHeight != 0) {
                    val parent = rootLayout as FrameLayout
                    val pw = parent.width
                    val ph = parent.height
                    val aspect = newWidth.toFloat() / newHeight
                    val avail = pw.toFloat() / ph
                    // Fit example: the same video in a 1000x1000 frame gets width 1000 and height
                    // 1000*1080/1920 = 562, leaving bands above and below.
                    val (newW, newH) = if (aspect > avail) {
                        pw to (pw * newHeight / newWidth)
                    } else {
                        (ph * newWidth / newHeight) to ph
                    }
                    val lp = texture.layoutParams
                    lp.width = newW
                    lp.height = newH
                    texture.layoutParams = lp
                }
            }
        }
    }

    fun generateNewId() {
        val cur = currentId
        // Example: start 10 and step 5 give 10, 15, 20 on successive calls.
        currentId = if (cur == Int.MIN_VALUE) start else cur + step
        idString = rootLayout as String + currentId
    }

    fun checkIdGenerated() {
        if (currentId == Int.MIN_VALUE) {
            throw IllegalStateException("generateNewId() must be called before retrieving ids.")
        }
    }
}
