package ui.text.font

/**
 * Font family with a name and the family name it stands for.
 */
class NamedFontFamily(
    val name: String,
    val fontFamilyName: String
) : FontFamily() {
    /**
     * Prints fontFamilyName, not name.
     */
    override fun toString(): String {
        return fontFamilyName
    }
}
