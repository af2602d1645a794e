package reactive

/** An [Operator] step; used with kind 0: the upstream's result is delivered on the given scheduler. */
class ScheduledRequest<T>(upstream: Source<out T>, arg: Any?, kind: Int) : Operator<T>(upstream, arg, kind)
