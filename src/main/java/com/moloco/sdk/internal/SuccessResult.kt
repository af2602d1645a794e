package com.moloco.sdk.internal

/** The successful result of an SDK request, with its value. */
class SuccessResult(@JvmField val value: Any?)
