package com.moloco.sdk.internal

/** The failed result of an SDK request, with its error. */
class u1a4c_2(@JvmField val error: Any?)
