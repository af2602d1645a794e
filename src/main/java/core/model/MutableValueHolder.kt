package core.model

/** A [ValueHolder] whose value can be replaced. */
interface MutableValueHolder : ValueHolder {
    override var value: Any?
}
