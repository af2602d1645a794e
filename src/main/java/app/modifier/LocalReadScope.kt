package app.modifier

import app.locals.ProvidableLocal

/** Reads, for an element, the value that the nearest enclosing element provides under key. */
interface LocalReadScope {
    fun read(key: ProvidableLocal): Any?
}
