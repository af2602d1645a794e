package reactive

/** An [Operator] step; used with kind 2: each value of the upstream is passed through the mapper. */
class Observable(upstream: Source<*>, arg: Any?, kind: Int) : Operator<Any?>(upstream, arg, kind)
