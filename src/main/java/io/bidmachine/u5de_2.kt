package io.bidmachine

import com.explorestack.protobuf.MessageOrBuilder

/** Protobuf helpers of the bundled BidMachine SDK (the app's own bundled class in this package). */
object u5de_2 {
    /** The SDK's lazily made text describing [message] filled into the field [name]. */
    @JvmStatic
    fun ệ(name: String?, message: MessageOrBuilder?): Any? = "$name: $message"
}
