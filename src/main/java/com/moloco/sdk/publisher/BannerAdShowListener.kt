/* Stand-in for the Moloco SDK (com.moloco.sdk): only the members the app calls. Moves to stubs/ once AdShowListener is there. */
package com.moloco.sdk.publisher

/** Hears a shown Moloco banner. */
interface BannerAdShowListener : AdShowListener
