package core.model

/** Something that holds a current value. */
interface ValueHolder {
    val value: Any?
}
