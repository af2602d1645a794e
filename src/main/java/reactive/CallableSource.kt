package reactive

import java.util.concurrent.Callable

/** A [CallableSingle]: one value from the callable, computed when subscribed. */
class CallableSource<T>(callable: Callable<out T>) : CallableSingle<T>(callable) {
    constructor(block: () -> T) : this(Callable(block))
}
