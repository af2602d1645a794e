package referrer

/** Asks for the app's install referrer when the referrer service connection is set up. */
interface ReferrerListener
