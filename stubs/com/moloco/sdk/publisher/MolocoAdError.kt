/* Stand-in for the Moloco SDK (com.moloco.sdk): only the members the app calls. */
package com.moloco.sdk.publisher

/** An error of the Moloco SDK: its type and what happened. */
class MolocoAdError(
    val errorType: ErrorType = ErrorType.UNKNOWN,
    val description: String = "",
) {
    /** Why an ad object could not be created. */
    open class AdCreateError(val errorCode: Int, val description: String)

    /** The kind of error a bid token request ended with. */
    enum class ErrorType {
        UNKNOWN,
        AD_LOAD_FAILED
    }
}
