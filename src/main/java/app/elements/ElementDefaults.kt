package app.elements

import app.ui.ElementPredicate
import app.ui.UiModifier

/** What a single modifier element does for the chain operations. */
object ElementDefaults {
    fun all(element: UiModifier, predicate: ElementPredicate): Boolean = predicate.test(element)

    fun <R> foldSelf(element: UiModifier, initial: R, function: (R, Any) -> R): R = function(initial, element)

    fun plus(element: UiModifier, other: UiModifier): UiModifier = UiModifier.Combined(element, other)
}
