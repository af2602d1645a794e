package executor

import java.util.concurrent.ExecutorService

/** Runs callables on [executor], each completing a SettableResult (CallableTask kind 1). */
class TaskExecutor(@JvmField val executor: ExecutorService)
