package coroutine

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** A job under parent whose children fail alone, without cancelling it or each other. */
@Suppress("FunctionName")
fun ContextElement(parent: Job?): CompletableJob = SupervisorJob(parent)
