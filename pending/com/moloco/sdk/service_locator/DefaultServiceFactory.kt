/*
 * Creates a new ContextSupport with no arguments on each call, matching the () -> ContextSupport
 * type.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.ContextSupport

object DefaultServiceFactory : () -> ContextSupport {

    override fun invoke(): ContextSupport {
        return ContextSupport()
    }
}
