package app.ui

import base.BaseFragment
import app.ads.ConfigProvider
import lazyinit.LazyFactory
import lazyinit.LazyValue2

/** Base fragment that holds a lazily created helper. */
abstract class UiHandlerHolder : BaseFragment() {

    /**
     * Returns false unless a subclass overrides it.
     */
    open fun shouldRetainState(): Boolean = false

    val lazyHelper: LazyValue2<*> = LazyFactory.create(ConfigProvider(11))
}
