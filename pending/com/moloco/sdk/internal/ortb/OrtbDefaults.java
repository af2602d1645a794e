/*
 * Exposes one static lazy reset-event flow built from DefaultIds.INSTANCE.
 */
package com.moloco.sdk.internal.ortb;

import lazyinit.LazyFactory;
import lazyinit.LazyValue2;

public abstract class OrtbDefaults {
    public static final LazyValue2 defaultFlow = LazyFactory.createResetEventFlow(DefaultIds.INSTANCE);
}
