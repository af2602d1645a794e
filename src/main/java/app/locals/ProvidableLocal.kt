package app.locals

/**
 * The key of a value that modifier elements provide to the elements inside them; where none
 * provides it, reading gives defaultValue.
 */
class ProvidableLocal(defaultFactory: () -> Any? = { null }) {
    val defaultValue: Any? by lazy(defaultFactory)
}
