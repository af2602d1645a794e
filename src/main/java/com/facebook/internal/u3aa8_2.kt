package com.facebook.internal

/** How an access token is refreshed: the grant type (䇩) and the Graph path (ὀ) of the request. */
interface u3aa8_2 {
    fun 䇩(): String

    fun ὀ(): String
}
