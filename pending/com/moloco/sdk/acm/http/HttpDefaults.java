package com.moloco.sdk.acm.http;

import corelib.LazyFactory;
import corelib.LazyValue2;

public abstract class HttpDefaults {
    public static final LazyValue2 defaults = LazyFactory.createResetEventFlow(DefaultPolicy.INSTANCE);
}
