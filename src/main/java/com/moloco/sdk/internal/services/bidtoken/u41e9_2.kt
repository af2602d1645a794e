package com.moloco.sdk.internal.services.bidtoken

/** The client token configs a bid token response gave: whether the dynamic bid token is on. */
class u41e9_2(@JvmField val enableDbt: Boolean)
