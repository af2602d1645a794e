package task

/** A piece of work to run once. */
fun interface Task {
    fun run()
}
