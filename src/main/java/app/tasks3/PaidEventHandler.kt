package app.tasks3

/**
 * The step that logs one app event through the Facebook logger (TaskListEvent kind 0); the crash
 * guard keys that step's failures on this object.
 */
object PaidEventHandler
