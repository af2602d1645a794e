package ui.font;

/**
 * Upright (0) or italic (1) glyphs.
 */
public final class FontStyle {
    public final int value;

    public FontStyle(int value) {
        this.value = value;
    }
}
