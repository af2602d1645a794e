package sources

/** Makes a new instance each time it is asked. */
interface InstanceProvider {
    fun create(): Any
}
