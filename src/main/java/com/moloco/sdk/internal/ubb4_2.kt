package com.moloco.sdk.internal

/** A failed SDK request: what went wrong and its code (an HTTP status, or a negative client code). */
class ubb4_2(@JvmField val description: String, @JvmField val code: Int)
