package task

import reactive.Operator
import reactive.Source

/** An [Operator] step of any kind: used with kind 2 (map) and kind 0 (deliver on a scheduler). */
class ChainedSource(upstream: Source<*>, arg: Any?, kind: Int) : Operator<Any?>(upstream, arg, kind)
