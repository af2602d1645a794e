package app.collect

/**
 * 外部只可读接口。
 */
interface ReadOnlyCollection<out E> : ReadOnlySet<E>, Collection<E>
