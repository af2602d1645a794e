package app.ui

import androidx.fragment.app.Fragment
import app.ads.ConfigProvider
import app.lazy.LazyFactory
import app.lazy.LazyValue2

/** Base fragment that holds a lazily created helper. */
abstract class UiHandlerHolder : Fragment() {

    /**
     * Returns false unless a subclass overrides it.
     */
    open fun shouldRetainState(): Boolean = false

    val lazyHelper: LazyValue2 = LazyFactory.create(ConfigProvider(11))
}
