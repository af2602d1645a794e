package app.adapters

import animation.AnimVector
import animation.AnimationsSource

/**
 * Animates each vector component with its own float animation from [anims]; the whole animation
 * lasts as long as its longest component.
 */
class FloatVectorSpec(private val anims: AnimationsSource) {
    fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        val result = initialValue.newVector()
        for (i in 0 until result.size) {
            result[i] = anims.get(i).getValueFromNanos(playTimeNanos, initialValue[i], targetValue[i], initialVelocity[i])
        }
        return result
    }

    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        val result = initialVelocity.newVector()
        for (i in 0 until result.size) {
            result[i] = anims.get(i).getVelocityFromNanos(playTimeNanos, initialValue[i], targetValue[i], initialVelocity[i])
        }
        return result
    }

    fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        val result = initialVelocity.newVector()
        for (i in 0 until result.size) {
            result[i] = anims.get(i).getEndVelocity(initialValue[i], targetValue[i], initialVelocity[i])
        }
        return result
    }

    fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        var max = 0L
        for (i in 0 until initialValue.size) {
            max = maxOf(max, anims.get(i).getDurationNanos(initialValue[i], targetValue[i], initialVelocity[i]))
        }
        return max
    }
}
