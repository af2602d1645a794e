/*
 * Creates a new EmptyService on each call, matching the () -> EmptyService type.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.EmptyService

object EmptyServiceFactory : () -> EmptyService {
    override fun invoke(): EmptyService {
        return EmptyService()
    }
}
