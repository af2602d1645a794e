package app.ui.listener

import app.player2.PendingActivityState

/**
 * The ad over the player is done with (its impression came, or it failed): the state then has a
 * request to apply, the same flag as [app.player2.adShown] (its dirty flag).
 */
var PendingActivityState.finished: Boolean
    get() = dirty
    set(value) {
        dirty = value
    }
