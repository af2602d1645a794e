package inject

/** Provides an instance each time it is asked (get). */
interface InstanceProvider {
    fun get(): Any?
}
