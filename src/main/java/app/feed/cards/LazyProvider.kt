/*
 * Builds one ScreenController part on demand, chosen by kind: 0 gives the list frame, 1 a
 * SubscriptionHelper, and any other kind a ListState.
 */
package app.feed.cards

class LazyProvider(val owner: ScreenController, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return owner.binding.listFrame
            1 -> return SubscriptionHelper(owner.binding.layoutHistory, owner.activity)
            else -> return ListState(owner.binding.layoutChannel, owner.activity)
        }
    }
}
