package com.moloco.sdk.internal.services.bidtoken

/** The client token configs of a bid token response that gave none ([ệ], the one instance). */
class u34a1_2 private constructor() {
    companion object {
        @JvmField
        val ệ = u34a1_2()
    }
}
