package flows

/** A value that can be read now and observed as it changes: a StateFlow. */
typealias ObservableState<T> = kotlinx.coroutines.flow.StateFlow<T>
