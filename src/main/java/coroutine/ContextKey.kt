package coroutine

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** The key of a context's job. */
val ContextKey: CoroutineContext.Key<Job> = Job
