package rx

import reactive.CallableSingle
import java.util.concurrent.Callable

/** A [CallableSingle] wrapping a callable that loads one value when subscribed. */
class SourceWrapper<T>(callable: Callable<out T>) : CallableSingle<T>(callable)
