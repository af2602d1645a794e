package focus

import focusops.FocusTransactions

/**
 * Moves focus to the nodes it is attached to. Default stands for "no requester set" in focus
 * properties and cannot request focus itself.
 */
class FocusRequester {
    @JvmField
    val focusModifiers: MutableList<FocusModifier> = ArrayList()

    fun requestFocus() {
        check(this !== Default) { "FocusRequester.Default cannot request focus" }
        check(focusModifiers.isNotEmpty()) { "FocusRequester is not attached to any focus node" }
        for (node in focusModifiers) {
            FocusTransactions.requestFocus(node)
        }
    }

    companion object {
        @JvmField
        val Default = FocusRequester()
    }
}
