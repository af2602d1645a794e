/* Stand-in for the Moloco SDK (com.moloco.sdk): only the members the app calls. */
package com.moloco.sdk.publisher

/** Hears the bid token Moloco made, or the type of error its request ended with. */
fun interface MolocoBidTokenListener {
    fun onBidTokenResult(bidToken: String?, errorType: MolocoAdError.ErrorType?)
}
