package app.collect

/**
 * 外部只可读接口。
 */
interface ReadOnlySet<out E> : Set<E>, Collection<E>
