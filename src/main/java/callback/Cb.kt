package callback

/** A callback a revenue tracker may carry for the banner that owns it. */
interface Cb
