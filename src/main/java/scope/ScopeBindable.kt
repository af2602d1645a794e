package scope

/** An element that takes what the enclosing elements provide once it is placed in a chain. */
interface ScopeBindable {
    fun bindParent(scope: CounterScope)
}
