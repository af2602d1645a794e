package collect

/** A collection whose elements are fixed when it is made. */
interface FrozenCollection<out E> : Collection<E>
