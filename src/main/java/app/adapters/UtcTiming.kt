package app.adapters

/** How a live manifest's clock is synchronised with the server's (a DASH UTCTiming element). */
interface UtcTiming
