/*
 * Acts as the key for typeface cache lookups. Two requests are equal only when all five fields
 * match, with style compared through styleEquals and synthesis through synthesisEquals. hashCode
 * combines the same fields using the usual multiply-by-31 scheme.
 */
package ui.text.font

/**
 * Key of a typeface lookup: family, weight, style, synthesis and an optional loader cache key.
 */
class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false

        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        if (!fontStyle.styleEquals(other.fontStyle)) return false
        if (!fontSynthesis.synthesisEquals(other.fontSynthesis)) return false
        if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false

        return true
    }

    override fun hashCode(): Int {
        // A null family contributes 0 to the hash.
        var result = fontFamily?.hashCode() ?: 0
        result = 31 * result + fontWeight.hashCode()
        // Style and synthesis enter the hash as their raw int values.
        result = 31 * result + fontStyle
        result = 31 * result + fontSynthesis
        // Kotlin's hashCode on a nullable Any gives 0 for null, so a request without a loader key
        // hashes without throwing.
        result = 31 * result + resourceLoaderCacheKey.hashCode()
        return result
    }

    override fun toString(): String {
        // Only the values that styleEquals matches to 0 or 1 get a name; every other value prints
        // as Invalid.
        val styleString = when {
            fontStyle.styleEquals(0) -> "Normal"
            fontStyle.styleEquals(1) -> "Italic"
            else -> "Invalid"
        }

        return "TypefaceRequest(" +
            "fontFamily=$fontFamily, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=$styleString, " +
            "fontSynthesis=${fontSynthesis.synthesisToString()}, " +
            "resourceLoaderCacheKey=$resourceLoaderCacheKey)"
    }
}
