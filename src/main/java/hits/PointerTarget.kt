package hits

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/** What a hit path delivers pointer changes to (a pointer input node), one pass at a time. */
interface PointerTarget {
    fun onPointerEvent(changes: List<PointerInputChange>, pass: PointerEventPass)
}
