package com.moloco.sdk.acm.http

/**
 * Creates the HttpClient configured by [HttpClientConfigurator]
 */
object HttpClientCreator : () -> Any {
    /**
     * The result is typed Any, so callers must cast it.
     */
    override fun invoke(): Any {
        return u1f33.u1ca0_2.ệ(HttpClientConfigurator)
    }
}
