package tasks

/** Work handed to a runnable to be carried out later, on the thread that runs it. */
fun interface DeferredTask {
    fun execute()
}
