package com.facebook.internal

/** How an access token is refreshed: the grant type (grantType) and the Graph path (graphPath) of the request. */
interface RefreshTokenInfo {
    fun grantType(): String

    fun graphPath(): String
}
