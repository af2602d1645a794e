package tasks

import async.Tasks

/** Runs a bookmark save in the background (see [Tasks.runAsync]). */
object BackgroundRunner {
    @JvmStatic
    fun run(createItem: () -> Any?, alreadyStored: (Any?) -> Any?) = Tasks.runAsync(createItem, alreadyStored)
}
