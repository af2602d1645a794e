package app.deeplink

/** [dp] density-independent pixels in pixels, as [Int.dpToPx] gives them, for callers that pass the value. */
fun dpToPx(dp: Int): Int = dp.dpToPx
