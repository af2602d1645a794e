package animation

import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec

/**
 * One spring per vector component, each settling within its own component of
 * [visibilityThreshold].
 */
class PerComponentAnimations(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector) : AnimationsSource {
    private val springs = Array(visibilityThreshold.size) { FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold[it]) }

    override fun get(index: Int): FloatAnimationSpec = springs[index]
}
