package text

import android.text.TextPaint

/**
 * What a StaticLayout is built from: the text, the paint it is measured with and the width it is
 * broken to.
 */
class AdCounter(
    @JvmField val text: CharSequence,
    @JvmField val paint: TextPaint,
    @JvmField val width: Int,
)
