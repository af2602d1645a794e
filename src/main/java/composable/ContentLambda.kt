package composable

import modifier.UiModifier
import runtime.CardViewHolder

/** Composable content that takes a modifier. */
fun interface ContentLambda {
    fun invoke(modifier: UiModifier, composer: CardViewHolder, changed: Int)
}
