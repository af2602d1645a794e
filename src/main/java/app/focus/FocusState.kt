package app.focus

/**
 * Focus state of a target: Active holds focus, ActiveParent has a focused descendant, Captured
 * holds focus and keeps it, Inactive has none.
 */
enum class FocusState {
    Active,
    ActiveParent,
    Captured,
    Inactive,
}
