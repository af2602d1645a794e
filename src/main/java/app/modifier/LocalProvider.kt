package app.modifier

import app.locals.ProvidableLocal
import app.ui.UiModifier

/** An element that provides value under key to the elements inside it. */
interface LocalProvider : UiModifier {
    val key: ProvidableLocal
    val value: Any
}
