package com.moloco.sdk.internal

/** A failed SDK request: what went wrong and its code (an HTTP status, or a negative client code). */
class RequestError(@JvmField val description: String, @JvmField val code: Int)
