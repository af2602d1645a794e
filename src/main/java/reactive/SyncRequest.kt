package reactive

import java.util.concurrent.Callable

/** A [CallableSingle] for a request that runs as one blocking call when subscribed. */
class SyncRequest<T>(callable: Callable<out T>) : CallableSingle<T>(callable)
