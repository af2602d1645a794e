package ui.text.font

/**
 * Adjusts font requests to the device: weightOffset is the user's font weight adjustment
 * (Configuration.fontWeightAdjustment; 0 or Int.MAX_VALUE for none).
 */
class AdCache(val weightOffset: Int)
