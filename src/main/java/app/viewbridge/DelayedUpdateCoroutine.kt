/*
 * Hands a fling velocity to the holder's nested-scroll dispatcher as a pre-fling event.
 */
package app.viewbridge

import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.delayedUpdate(h: AndroidViewHolder, velocity: Velocity) {
    h.dispatcher.dispatchPreFling(velocity)
}
