package com.facebook.internal

/** Session limits of crash reporting: at most maxEvents custom exception events per session. */
class u413c_2(@JvmField val maxEvents: Int)
