package reactive

/** An [Operator] step; used with kind 1: only the values the Condition accepts are passed on. */
class MappedObservable(upstream: Source<*>, arg: Any?, kind: Int) : Operator<Any?>(upstream, arg, kind)
