/*
 * Whatever kind is, invoke passes timeoutMillis to u1f30_2.ệ and then assigns it to p1.ệ.
 */
package com.moloco.sdk.acm.http

import u3db9.u1f30_2

/**
 * Provides configuration for http client timeouts
 */

class TimeoutConfigurator(val timeoutMillis: Long, val kind: Int) : (u1f30_2) -> Unit {
    override fun invoke(p1: u1f30_2) {
        when(kind) {
            0 -> {
                u1f30_2.ệ(timeoutMillis)
                p1.ệ = timeoutMillis
            }
            else -> {
                u1f30_2.ệ(timeoutMillis)
                p1.ệ = timeoutMillis
            }
        }
    }
}
