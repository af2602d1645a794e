package animation

import androidx.compose.animation.core.FloatAnimationSpec

/** Gives the float animation that drives component [index] of a vector. */
interface AnimationsSource {
    fun get(index: Int): FloatAnimationSpec
}
