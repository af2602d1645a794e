package ui.text.font

/**
 * A family of fonts that text is set in; NamedFontFamily names a system family.
 */
abstract class FontFamily
