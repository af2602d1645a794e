/*
 * Builds an HTTP client through HttpClientBuilder from current app and device info wrapped in an
 * HttpConfig.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.http.HttpConfig
import httpclient.HttpClientBuilder

/**
 * Factory for HTTP Client
 */
object HttpClientFactory : () -> Any {

    /**
     * The declared return type is Any, so callers must cast the result to the client type they
     * expect.
     */
    override fun invoke(): Any {

        // App and device info are fetched anew each time invoke runs, not captured once.
        return HttpClientBuilder.create(
            config = HttpConfig(
                appInfo = AppServices.appServices().appInfo(),
                deviceInfo = AppServices.deviceServices().deviceInfo(),
                2
            )
        )
    }
}
