package com.moloco.sdk.acm.http

import u3db9.u2d67_2
import u3db9.u3a1b_2

/**
 * Installs the http client's plugins with their default configuration
 */
object HttpClientConfigurator : (u1f33.u34a1_2) -> Unit {
    /**
     * Both calls pass the same second argument; they run in the order written.
     */
    override fun invoke(config: u1f33.u34a1_2) {
        config.ệ(u2d67_2.ች, u1f33.u1ec7_2.㙶)
        config.ệ(u3a1b_2.㐈, u1f33.u1ec7_2.㙶)
    }
}
