/*
 * Shared static HTTP state: a lazy reset-event flow built from DefaultSettings.INSTANCE, plus
 * settable client and user-agent fields.
 */
package com.moloco.sdk.acm.http;

import httpclient.PaidEventHandler;

import lazyinit.LazyFactory;
import lazyinit.LazyValue2;

public abstract class HttpConfig {
    public static final LazyValue2 defaultsFlow = LazyFactory.createResetEventFlow(DefaultSettings.INSTANCE);
    public static PaidEventHandler httpClient;
    public static String userAgent;
}
