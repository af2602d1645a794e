package ui.text.font

import kotlinx.coroutines.ExperimentalCoroutinesApi

/** Typefaces that load late, by request, once loaded. */
class AsyncTypefaceCache {
    private val loaded = HashMap<TypefaceRequest, Any>()

    /**
     * The typeface of request: the loaded one if there is one, else result's stand-in, and
     * onAsyncCompletion hears the loaded one when it arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getOrAwait(result: TypefaceResult.Async, request: TypefaceRequest, onAsyncCompletion: (ValueState) -> Unit): Any {
        synchronized(loaded) { loaded[request] }?.let { return it }
        if (result.pending.isCompleted && !result.pending.isCancelled) {
            val typeface = result.pending.getCompleted()
            synchronized(loaded) { loaded[request] = typeface }
            return typeface
        }
        result.pending.invokeOnCompletion { error ->
            if (error == null) {
                val typeface = result.pending.getCompleted()
                synchronized(loaded) { loaded[request] = typeface }
                onAsyncCompletion(ValueState(typeface, true))
            } else {
                onAsyncCompletion(ValueState(result.current, false))
            }
        }
        return result.current
    }
}
