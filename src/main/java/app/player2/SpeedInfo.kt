/*
 * Pairs a playback speed multiplier with its display label.
 */
package app.player2

data class SpeedInfo(val value: Float, val name: String)
