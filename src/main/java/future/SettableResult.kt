package future

import taskhold.TaskHolder

/** The result of a callable handed to a TaskExecutor: its task is set when the callable has run. */
class SettableResult : TaskHolder()
