package app.coroutine.render

import app.player.adapter.ActionLambda
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.u127d_2
import u1f30.ua27_2
import u361c.u1ca0_2
import u361c.u3676_2
import u387a.u1021_2
import u387a.u1fb4_2
import u41eb.u3a12_2

suspend fun u3676_2.runFlow(
    queue: u3a12_2,
    keyboard: u1fb4_2,
    touch: u127d_2,
    dispatch: ActionLambda
) {
    val first = QueueWaiter.awaitFirstMatch(this, u1ca0_2.Main, backwards = true).also {
        it.ệ()
    }
    // The comparison uses equality, so only a queue equal to the EMPTY placeholder skips the
    // listener.
    if (queue != QueueWaiter.EMPTY) {
        u1021_2.ῴ(keyboard, null, 0, ComponentListener(queue, touch, first, null), 3)
    }
    val next = QueueWaiter.awaitReady(this)
    val lock = touch.㙶
    if (next == null) {
        // In both branches the flag is set before the call on lock, and dispatch runs last.
        touch.㰄 = true
        lock.㛞(null)
    } else {
        next.ệ()
        touch.㣑 = true
        lock.㛞(null)
        dispatch(ua27_2(next.ਧ))
    }
}
