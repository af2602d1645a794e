package listeners

/**
 * A history row's action callback, (position, item) -> Unit: the two-argument callback whose kind
 * picks the action (kind 4 deletes the history row).
 */
typealias HistoryActionListener = app.download.SwitchLambda
