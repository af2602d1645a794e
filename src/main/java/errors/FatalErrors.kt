package errors

/**
 * Errors a callback must not swallow: the VM's own (out of memory, stack overflow...), a dying
 * thread and a class that failed to link are thrown on; anything else returns.
 */
object FatalErrors {
    @JvmStatic
    fun throwIfFatal(error: Throwable) {
        if (error is VirtualMachineError) throw error
        if (error is ThreadDeath) throw error
        if (error is LinkageError) throw error
    }
}
