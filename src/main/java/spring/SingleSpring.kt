package spring

import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import animation.AnimationsSource

/** One spring (with the default visibility threshold) for every vector component. */
class SingleSpring(dampingRatio: Float, stiffness: Float) : AnimationsSource {
    private val spring = FloatSpringSpec(dampingRatio, stiffness)

    override fun get(index: Int): FloatAnimationSpec = spring
}
