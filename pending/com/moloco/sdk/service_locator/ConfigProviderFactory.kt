/*
 * Returns a new ConfigProvider, built with no arguments, each time it is invoked.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.config.ConfigProvider

internal object ConfigProviderFactory : () -> ConfigProvider {
    override fun invoke(): ConfigProvider {
        return ConfigProvider()
    }
}
