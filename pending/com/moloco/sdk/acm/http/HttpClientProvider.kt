package com.moloco.sdk.acm.http

/**
 * Creates a [NetDiskView] from the configured http client and API url.
 */
object HttpClientProvider : () -> NetDiskView {
    /**
     * Reads HttpConfig on each call, so the current client and url are used.
     */
    override operator fun invoke(): NetDiskView {
        return NetDiskView(HttpConfig.httpClient, HttpConfig.apiUrl)
    }
}
