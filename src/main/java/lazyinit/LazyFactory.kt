package lazyinit

/**
 * Makes lazy values: the initializer runs once, on the first read, and its result is kept; reads
 * from several threads wait for that one run.
 */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): LazyValue2<T> = Holder(initializer)

    @JvmStatic
    fun <T> lazy(initializer: () -> T): LazyValue2<T> = create(initializer)

    @JvmStatic
    fun <T> createLazy(initializer: () -> T): LazyValue2<T> = create(initializer)

    @JvmStatic
    fun <T> createResetEventFlow(initializer: () -> T): LazyValue2<T> = create(initializer)

    private class Holder<T>(initializer: () -> T) : LazyValue2<T> {
        private val value = kotlin.lazy(initializer)

        override fun getValue(): T = value.value
    }
}
