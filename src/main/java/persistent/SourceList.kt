package persistent

/** A list that does not change once made; views over it need not copy it. */
interface SourceList<out E> : List<E>
