package input

import androidx.compose.ui.layout.LayoutCoordinates
import com.bumptech.glide.manager.u3c04_2
import hits.HitNode
import vectors.GrowableVector

/**
 * The root of a hit path tree, and the base of its nodes: [children] are the hit nodes under it,
 * the vector first sized for [capacity] of them.
 */
open class HitNodeParent(capacity: Int) {
    @JvmField
    val children = GrowableVector(capacity)

    /** Prepares every child for dispatching [changes]; true when any of them has changes to dispatch. */
    open fun buildCache(
        changes: Map<*, *>,
        parentCoordinates: LayoutCoordinates,
        internalPointerEvent: u3c04_2,
        isInBounds: Boolean,
    ): Boolean {
        var changed = false
        for (index in 0 until children.size) {
            changed = (children.content[index] as HitNode)
                .buildCache(changes, parentCoordinates, internalPointerEvent, isInBounds) || changed
        }
        return changed
    }

    /** After a dispatch: each child drops the pointers that went up, and children left with none are removed. */
    open fun cleanUpHits(internalPointerEvent: u3c04_2) {
        for (index in children.size - 1 downTo 0) {
            val child = children.content[index] as HitNode
            child.cleanUpHits(internalPointerEvent)
            if (child.pointerIds.isEmpty()) children.removeAt(index)
        }
    }
}
