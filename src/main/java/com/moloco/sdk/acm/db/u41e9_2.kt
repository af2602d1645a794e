package com.moloco.sdk.acm.db

import app.bridge.JsReplyProxyPeer
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import java.util.concurrent.Callable

/** Creates an object on demand (the app's own bundled class in this package); [kind] 3 wraps a page's reply proxy in its peer. */
class u41e9_2(private val target: Any?, @JvmField val kind: Int) : Callable<Any> {
    override fun call(): Any = when (kind) {
        3 -> JsReplyProxyPeer(target as JsReplyProxyBoundaryInterface)
        else -> throw IllegalStateException("no factory of kind $kind")
    }
}
