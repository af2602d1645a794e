package app.deeplink

import android.content.Context

// The media extensions in the call forms the player code uses (16.dpToPx(),
// formatDuration(true, ms), isNetworkAvailable(context)...); each hands over to the extension.

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = this.dpToPx

fun numberDpToPx(dp: Int): Int = dp.dpToPx

fun formatDuration(isSeeking: Boolean, durationMs: Long): String = durationMs.formatDuration(isSeeking)

fun formatPosition(isSeeking: Boolean, positionMs: Long): String = positionMs.formatDuration(isSeeking)

fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable
