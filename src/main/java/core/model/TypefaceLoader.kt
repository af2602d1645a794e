package core.model

import android.graphics.Typeface
import ui.text.font.FontFamilyResolverImpl
import ui.text.font.TypefaceRequest
import ui.text.font.TypefaceResult

/**
 * Loads the typeface of a request for resolver; kind 1 takes it from the platform's system fonts
 * (the default typeface when the family is not a system one).
 */
class TypefaceLoader(val resolver: FontFamilyResolverImpl, val kind: Int) {
    fun load(request: TypefaceRequest): TypefaceResult = when (kind) {
        1 -> TypefaceResult.Immutable(resolver.platformFamilyTypefaceAdapter.resolve(request) ?: Typeface.DEFAULT)
        else -> throw IllegalStateException("no typeface loader of kind $kind")
    }
}
