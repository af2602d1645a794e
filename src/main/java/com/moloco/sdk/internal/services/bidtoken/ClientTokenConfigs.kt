package com.moloco.sdk.internal.services.bidtoken

/** The client token configs a bid token response gave: whether the dynamic bid token is on. */
class ClientTokenConfigs(@JvmField val enableDbt: Boolean)
