package ui.text.font

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Loads families made of a list of fonts; the fonts that load late are fetched on baseContext. */
class AdConfig2 {
    companion object {
        /** Main thread; a font that fails to load is dropped without crashing the loader. */
        val baseContext: CoroutineContext = Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }
    }
}
