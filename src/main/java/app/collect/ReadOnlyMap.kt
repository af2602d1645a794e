package app.collect

/**
 * 外部只可读接口。
 */
interface ReadOnlyMap<K, out V> : Map<K, V>
