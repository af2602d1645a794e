package com.moloco.sdk.internal.services.bidtoken

/** The client token configs of a bid token response that gave none ([INSTANCE], the one instance). */
class NoClientTokenConfigs private constructor() {
    companion object {
        @JvmField
        val INSTANCE = NoClientTokenConfigs()
    }
}
