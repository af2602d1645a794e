package fonts

import android.graphics.Typeface

/** Hears the font a font request found (null when it found none). */
interface FontCallback {
    fun onFontRetrieved(typeface: Typeface?)
}
