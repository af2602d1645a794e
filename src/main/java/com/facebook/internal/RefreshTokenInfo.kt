package com.facebook.internal

/** How an access token is refreshed: the grant type and the Graph path of the request. */
interface RefreshTokenInfo {
    fun grantType(): String

    fun graphPath(): String
}
