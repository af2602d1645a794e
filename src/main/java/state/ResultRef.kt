package state

/** A slot a callee writes its result into. */
class ResultRef {
    @JvmField
    var element: Any? = null
}
