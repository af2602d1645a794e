package com.moloco.sdk.internal.ortb;

import corelib.LazyFactory;
import corelib.LazyValue2;

public abstract class OrtbDefaults {
    public static final LazyValue2 defaultFlow = LazyFactory.createResetEventFlow(DefaultIds.INSTANCE);
}
