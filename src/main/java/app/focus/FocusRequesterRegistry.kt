/*
 * Turns pending focus requesters into focus moves. For each requester in pendingRequesters,
 * performFocusRequests scans that requester's focusTargets and keeps the one that comes first
 * among siblings in the layout tree. It compares two targets by climbing both nodes to a shared
 * parent, then hands the winner to FocusTransactions.requestFocus. DEFAULT is the registry
 * FocusTargetNode assigns to every direction of its focus properties.
 */
package app.focus

import app.collection.ObjectVector
import app.focusops.FocusTransactions

class FocusRequesterRegistry {

    val pendingRequesters = ObjectVector<FocusRequesterLocal>(arrayOfNulls(16))

    fun performFocusRequests() {
        val requesters = pendingRequesters
        val count = requesters.size
        // With no pending requesters the call fails at once with the setup message below, before
        // any focus moves.
        if (count == 0) {
            error(
                "\n   FocusRequester is not initialized. Here are some possible fixes:\n\n" +
                    "   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n" +
                    "   2. Did you forget to add a Modifier.focusRequester() ?\n" +
                    "   3. Are you attempting to request focus during composition? Focus requests should be made in\n" +
                    "   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n"
            )
        }

        val locals = requesters.content
        for (i in 0 until count) {
            val modifiers = (locals[i] as FocusRequesterLocal).focusTargets
            val size = modifiers.size
            // Stays null when the requester has no targets, so that requester requests nothing.
            var latestModifier: FocusTargetNode? = null

            if (size > 0) {
                val candidates = modifiers.content
                for (j in 0 until size) {
                    val currentModifier = candidates[j] as FocusTargetNode
                    val latest = latestModifier
                    if (latest != null) {
                        var latestModifierIterator = latest.layoutCoordinates?.layoutNode
                        // If the current choice has no layout node, the candidate replaces it
                        // without any comparison.
                        if (latestModifierIterator != null) {
                            var latestModifierIterator: app.layout.TreeNode = latestModifierIterator
                            // a candidate without a layout node never replaces the current choice
                            var currentModifierIterator =
                                currentModifier.layoutCoordinates?.layoutNode ?: continue

                            // Lifts the deeper node until both sit at the same depth, so the next
                            // loop can climb them in step.
                            while (latestModifierIterator.depth > currentModifierIterator.depth) {
                                latestModifierIterator = latestModifierIterator.parentNode()!!
                            }
                            while (currentModifierIterator.depth > latestModifierIterator.depth) {
                                currentModifierIterator = currentModifierIterator.parentNode()!!
                            }

                            // Climbs both until they share a parent. If one node was an ancestor
                            // of the other, they are already the same node here, their indices
                            // tie, and the candidate wins.
                            while (latestModifierIterator.parentNode() != currentModifierIterator.parentNode()) {
                                latestModifierIterator = latestModifierIterator.parentNode()!!
                                currentModifierIterator = currentModifierIterator.parentNode()!!
                            }

                            val siblings = latestModifierIterator.parentNode()!!.children()
                            // Keeps the earlier sibling. With the choice at index 0 and the
                            // candidate at index 2, 0 < 2, so the choice stays; reversed, the
                            // candidate replaces it.
                            if (siblings.indexOf(latestModifierIterator) < siblings.indexOf(currentModifierIterator)) {
                                continue
                            }
                        }
                    }
                    latestModifier = currentModifier
                }
            }

            if (latestModifier != null) {
                FocusTransactions.requestFocus(latestModifier)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT = FocusRequesterRegistry()
    }
}
