package callback

/**
 * A callback a revenue tracker may carry for the banner that owns it,
 * posted when its ad loads.
 */
interface Cb : Runnable
