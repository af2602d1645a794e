package focus

/**
 * The owner's focus controller: applyActiveState clears focus from the tree and leaves the root
 * in the matching resting state; searchFocus moves focus in a direction (see FocusDirection).
 */
interface FocusManager {
    fun applyActiveState(propagateFocusEvent: Boolean)

    fun searchFocus(i: Int): Boolean
}
