package lazyinit

object Lazies {
    /** A lazy value, as [LazyFactory.create] makes it. */
    @JvmStatic
    fun <T> of(initializer: () -> T): LazyValue2<T> = LazyFactory.create(initializer)
}
