package app.ui

/**
 * A chain of modifier elements: all tests every element, foldSelf folds them from the outermost
 * in, fold from the innermost out, plus chains another modifier after this one.
 */
interface UiModifier {
    fun all(predicate: ElementPredicate): Boolean

    fun <R> foldSelf(initial: R, function: (R, Any) -> R): R

    fun <R> fold(initial: R, operation: (Any, R) -> R): R

    operator fun plus(other: UiModifier): UiModifier

    /** outer followed by inner. */
    class Combined(val outer: UiModifier, val inner: UiModifier) : UiModifier {
        override fun all(predicate: ElementPredicate): Boolean = outer.all(predicate) && inner.all(predicate)

        override fun <R> foldSelf(initial: R, function: (R, Any) -> R): R =
            inner.foldSelf(outer.foldSelf(initial, function), function)

        override fun <R> fold(initial: R, operation: (Any, R) -> R): R =
            outer.fold(inner.fold(initial, operation), operation)

        override fun plus(other: UiModifier): UiModifier = Combined(this, other)
    }
}
