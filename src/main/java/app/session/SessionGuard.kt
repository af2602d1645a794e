package app.session

/**
 * Keeps the current app-events session ([SessionState.sessionInfo]) going across a user action: a
 * session is active once one was started or restored, and resetting it marks it active now, so
 * the events the action sends count in that session.
 */
object SessionGuard {
    @JvmStatic
    fun isActive(): Boolean = SessionState.sessionInfo != null

    @JvmStatic
    fun reset() {
        SessionState.sessionInfo?.lastActiveTime = System.currentTimeMillis()
    }
}
