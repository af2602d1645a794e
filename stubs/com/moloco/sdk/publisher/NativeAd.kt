/* Stand-in for the Moloco SDK (com.moloco.sdk): only the members the app calls. */
package com.moloco.sdk.publisher

/** A Moloco native ad of [adUnitId]. */
class NativeAd(override val adUnitId: String) : AdLoad()
