/* Stand-in for the Moloco SDK (com.moloco.sdk): only the members the app calls. */
package com.moloco.sdk.publisher

/** The format of a Moloco ad; the app's show tracking is the banner's. */
enum class AdFormatType {
    BANNER
}
