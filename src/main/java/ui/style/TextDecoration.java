package ui.style;

/**
 * Lines drawn with text: underline (1), line-through (2), as bit flags.
 */
public final class TextDecoration {
    public final int mask;

    public TextDecoration(int mask) {
        this.mask = mask;
    }
}
