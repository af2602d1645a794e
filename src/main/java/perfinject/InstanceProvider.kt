package perfinject

/** Provides an instance each time it is asked. */
fun interface InstanceProvider {
    fun get(): Any
}
