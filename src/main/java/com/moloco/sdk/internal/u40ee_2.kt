package com.moloco.sdk.internal

/** The successful result of an SDK request, with its value. */
class u40ee_2(@JvmField val value: Any?)
