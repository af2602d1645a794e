package com.moloco.sdk.internal

/** The failed result of an SDK request, with its error. */
class FailureResult(@JvmField val error: Any?)
