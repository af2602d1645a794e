/*
 * Exposes one static lazy reset-event flow built from DefaultPolicy.INSTANCE.
 */
package com.moloco.sdk.acm.http;

import lazyinit.LazyFactory;
import lazyinit.LazyValue2;

public abstract class HttpDefaults {
    public static final LazyValue2 defaults = LazyFactory.createResetEventFlow(DefaultPolicy.INSTANCE);
}
