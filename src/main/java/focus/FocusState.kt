package focus

/**
 * Focus state of one focusable node. ActiveParent and DeactivatedParent mark nodes on the path to
 * the focused node; Captured holds focus until it is released by force.
 */
enum class FocusState {
    Active,
    ActiveParent,
    Captured,
    Deactivated,
    DeactivatedParent,
    Inactive;

    /** Whether this node or one of its descendants holds focus. */
    fun hasFocus(): Boolean = when (this) {
        Active, ActiveParent, Captured, DeactivatedParent -> true
        Deactivated, Inactive -> false
    }
}
