package rx

import reactive.Operator
import reactive.Source

/** An [Operator] step; used with kind 0: the upstream's result is delivered on the given scheduler. */
class ObservableOp<T>(upstream: Source<out T>, arg: Any?, kind: Int) : Operator<T>(upstream, arg, kind)
