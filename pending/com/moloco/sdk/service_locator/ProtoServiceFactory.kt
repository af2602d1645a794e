/*
 * Returns a new ProtoService, built with no arguments, every time it is invoked.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.proto.ProtoService

internal object ProtoServiceFactory : () -> ProtoService {
    override fun invoke(): ProtoService {
        return ProtoService()
    }
}
