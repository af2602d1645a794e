package app.deeplink

import android.content.Context
import android.widget.ImageView

// The media extensions in the call forms the player code uses (16.dpToPx(),
// formatDuration(true, ms), isNetworkAvailable(context), loadImage(view, url, crop, radius)...); each hands over to the extension.

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = this.dpToPx

fun numberDpToPx(dp: Int): Int = dp.dpToPx

fun formatDuration(isSeeking: Boolean, durationMs: Long): String = durationMs.formatDuration(isSeeking)

fun formatPosition(isSeeking: Boolean, positionMs: Long): String = positionMs.formatDuration(isSeeking)

fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable

fun loadImage(view: ImageView, url: String, centerCrop: Boolean, radius: Float) = view.loadImageWithoutPlaceholder(url, centerCrop, radius)
