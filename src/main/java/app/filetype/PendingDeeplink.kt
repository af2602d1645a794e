package app.filetype

import android.graphics.Typeface
import android.os.Build
import ui.text.font.NamedFontFamily
import ui.text.font.TypefaceRequest

/**
 * Resolves a typeface request from the platform's fonts; kind 19 serves system families (a named
 * family or the default one).
 */
class PendingDeeplink(@JvmField val kind: Int) {
    fun resolve(request: TypefaceRequest): Typeface? = when (kind) {
        19 -> {
            val family = request.fontFamily
            val base = when (family) {
                null -> Typeface.DEFAULT
                is NamedFontFamily -> Typeface.create(family.fontFamilyName, Typeface.NORMAL)
                else -> null
            }
            base?.let {
                val italic = request.fontStyle == 1
                if (Build.VERSION.SDK_INT >= 28) {
                    Typeface.create(it, request.fontWeight.weight, italic)
                } else {
                    val bold = request.fontWeight.weight >= 600
                    Typeface.create(it, if (bold && italic) Typeface.BOLD_ITALIC else if (bold) Typeface.BOLD else if (italic) Typeface.ITALIC else Typeface.NORMAL)
                }
            }
        }
        else -> throw IllegalStateException("no typeface adapter of kind $kind")
    }
}
