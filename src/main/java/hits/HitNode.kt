package hits

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import com.bumptech.glide.manager.u3c04_2
import input.HitNodeParent

/**
 * A node of a hit path: [target] gets the changes of the pointers in [pointerIds] that hit it, in
 * the initial pass before its children and the main pass after them, then the final pass.
 */
class HitNode(@JvmField val target: PointerTarget) : HitNodeParent(1) {
    @JvmField
    var isIn: Boolean = true

    @JvmField
    val pointerIds: MutableList<PointerId> = ArrayList()

    private val relevantChanges = ArrayList<PointerInputChange>()

    override fun buildCache(
        changes: Map<*, *>,
        parentCoordinates: LayoutCoordinates,
        internalPointerEvent: u3c04_2,
        isInBounds: Boolean,
    ): Boolean {
        val childChanged = super.buildCache(changes, parentCoordinates, internalPointerEvent, isInBounds)
        relevantChanges.clear()
        for ((id, change) in changes) {
            if (pointerIds.contains(id as PointerId)) relevantChanges.add(change as PointerInputChange)
        }
        return relevantChanges.isNotEmpty() || childChanged
    }

    fun dispatchMainEventPass(
        changes: Map<*, *>,
        parentCoordinates: LayoutCoordinates,
        internalPointerEvent: u3c04_2,
        isInBounds: Boolean,
    ): Boolean {
        if (relevantChanges.isEmpty()) return false
        target.onPointerEvent(relevantChanges, PointerEventPass.Initial)
        for (index in 0 until children.size) {
            (children.content[index] as HitNode).dispatchMainEventPass(changes, parentCoordinates, internalPointerEvent, isInBounds)
        }
        target.onPointerEvent(relevantChanges, PointerEventPass.Main)
        return true
    }

    fun dispatchFinalEventPass(internalPointerEvent: u3c04_2): Boolean {
        if (relevantChanges.isEmpty()) return false
        target.onPointerEvent(relevantChanges, PointerEventPass.Final)
        for (index in 0 until children.size) {
            (children.content[index] as HitNode).dispatchFinalEventPass(internalPointerEvent)
        }
        return true
    }

    /** Pointers no longer pressed leave this node; it is out of the pointers' bounds until hit again. */
    override fun cleanUpHits(internalPointerEvent: u3c04_2) {
        val changes = internalPointerEvent.㙶 as Map<*, *>
        for ((id, change) in changes) {
            if (!(change as PointerInputChange).pressed) pointerIds.remove(id as PointerId)
        }
        isIn = false
        super.cleanUpHits(internalPointerEvent)
    }
}
