package app.ui

/** Marks the MVP fragments, as [mvp.PaidEventHandler] marks the MVP activities. */
typealias PaidEventListener = mvp.PaidEventHandler
